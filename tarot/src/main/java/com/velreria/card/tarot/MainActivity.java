/*
 * Takes the game through the base activity's start callbacks in order: engine options first, then
 * ResourcesManager receives the engine, this activity, the camera and the vbom, then SceneManager
 * builds the splash, which becomes the engine's first scene. A timer registered while populating
 * swaps in the menu. The activity also sends the back key to whichever scene is current and pauses
 * and resumes music along with the engine. Its static helpers for preferences, toasts and ads
 * reach the activity through ResourcesManager, so they work only after prepareManager has run.
 */
package com.velreria.card.tarot;

import android.view.KeyEvent;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Portrait 576x1024 game: the splash shows while the engine starts, then the menu after a short
 * timer.
 */
public class MainActivity extends BaseGameActivity
{
    private static final int CAMERA_WIDTH = 576;
    private static final int CAMERA_HEIGHT = 1024;
    private Camera camera;

    @Override
    public EngineOptions onCreateEngineOptions()
    {
        camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // The true argument asks for fullscreen, and RatioResolutionPolicy scales the 576 by 1024
        // view to fit the screen while keeping that ratio.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
        // AndEngine will not create Music or Sound objects unless these flags are set.
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        return engineOptions;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
    {
        // The camera is already set here because the base activity calls onCreateEngineOptions
        // before onCreateResources.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
    {
        SceneManager.getInstance().createSplashScene();
        // Whatever scene createSplashScene made current is handed back, and the engine then shows
        // it.
        pOnCreateSceneCallback.onCreateSceneFinished(SceneManager.getInstance().getCurrentScene());
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
    {
        // The 2 seconds are counted in engine updates, so the menu appears after the splash has
        // been on screen for that long.
        mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback()
        {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                // Removing the spent handler keeps it out of the engine's update list, so the menu
                // is built only once.
                mEngine.unregisterUpdateHandler(pTimerHandler);
                SceneManager.getInstance().createMenuScene();
            }
        }));
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    /**
     * The back key goes to the scene on show, and the activity stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
            // Returning true consumes the key, so the platform's default back action never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        // super.onPause stops the engine first, and the music is paused after it.
        super.onPause();
        SFXManager.pauseMusic();
    }

    @Override
    protected void onResume()
    {
        // super.onResume starts the engine again before the music resumes.
        super.onResume();
        SFXManager.resumeMusic();
    }

    public static int getIntFromSharedPreferences(String key)
    {
        // The activity's own private preferences are read, and a key that was never written gives
        // 0. For example, an unset "vFlag" reads as 0.
        return ResourcesManager.getActivity().getPreferences(MODE_PRIVATE).getInt(key, 0);
    }

    public static void writeIntToSharedPreferences(String key, int value)
    {
        // apply saves to disk in the background, but the next getInt already sees the new value.
        ResourcesManager.getActivity().getPreferences(MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void ShowToast(final String text)
    {
        final MainActivity activity = ResourcesManager.getActivity();
        // Toasts must be shown on the UI thread, and callers such as scene code may run on the
        // engine's update thread.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The interstitial is built once; each call asks for a new ad and shows one only if it has
     * loaded.
     */
    public void LoadADMOBAds()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (ResourcesManager.interstitial == null)
                {
                    ResourcesManager.interstitial = new InterstitialAd(MainActivity.this);
                }
                // loadAd is asynchronous, so the check below can succeed only for an ad that
                // finished loading from an earlier call.
                ResourcesManager.interstitial.loadAd(new AdRequest.Builder().build());
                if (ResourcesManager.interstitial.isLoaded())
                {
                    ResourcesManager.interstitial.show();
                }
            }
        });
    }
}
