/*
 * Starts the engine with a fixed 1280x720 landscape camera and hands the engine, this activity and
 * the camera to ResourcesManager before any scene exists. Scenes are then chosen through
 * SceneManager. The back key goes to the current scene, and pause and resume go to SFXManager. Two
 * static helpers read and write integers in this activity's private preferences.
 */
package com.selnora.shitrolling;

import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Landscape 1280x720 game: the splash shows while the engine starts, then the menu after a short
 * timer.
 */
public class MainActivity extends BaseGameActivity
{
    private static final int CAMERA_WIDTH = 1280;
    private static final int CAMERA_HEIGHT = 720;
    private Camera camera;

    @Override
    public EngineOptions onCreateEngineOptions()
    {
        camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // The first argument asks for full screen, and the ratio policy scales the view to keep
        // 1280:720, leaving bars on screens of another shape.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        return engineOptions;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
    {
        // This must run before onCreateScene, because every BaseScene constructor copies engine,
        // activity and camera from the manager.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
    {
        SceneManager.getInstance().createSplashScene();
        pOnCreateSceneCallback.onCreateSceneFinished(SceneManager.getInstance().getCurrentScene());
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
    {
        mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback()
        {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                // Unregistering first makes the two-second timer fire only once, so the menu is
                // created a single time.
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
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        SFXManager.pauseMusic();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        SFXManager.resumeMusic();
    }

    public static int getIntFromSharedPreferences(String key)
    {
        // A key that was never written reads as 0. This needs prepareManager to have set the
        // activity.
        return ResourcesManager.getInstance().activity.getPreferences(MODE_PRIVATE).getInt(key, 0);
    }

    public static void writeIntToSharedPreferences(String key, int value)
    {
        // apply writes to disk in the background, but a read made straight after already sees the
        // new value.
        ResourcesManager.getInstance().activity.getPreferences(MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
