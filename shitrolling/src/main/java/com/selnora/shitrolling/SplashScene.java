/*
 * Builds the splash screen from three sprites all centred at 640,360: the menu background, the
 * splash image and the loading image, attached in that order so each later one draws over the
 * earlier. The back key does nothing here, and disposing detaches and disposes the splash sprite
 * and then the scene itself.
 */
package com.selnora.shitrolling;

import android.util.Log;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {
    private Sprite splash,mBg,loading;

    @Override
    public void createScene() {
        try {
			// Any failure while building the splash sprites logs the message and ends the process.
			mBg = new Sprite(640, 360, ResourcesManager.menu_background_region,
					ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
			splash = new Sprite(640, 360, ResourcesManager.splash_region,
					ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
			loading = new Sprite(640, 360, ResourcesManager.vLoading,
					ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
			this.attachChild(mBg);
			this.attachChild(splash);
			this.attachChild(loading);
		} catch (Exception ex) {
			Log.v("Exception", "EX: " + ex.getMessage());
			System.exit(0);
		}
    }

    /**
     * The back key is ignored while the splash is showing.
     */
    @Override
    public void onBackKeyPressed() {
        return;
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH;
    }

    /**
     * SceneManager calls this after the engine has already switched to the next scene.
     */
    @Override
    public void disposeScene() {
        splash.detachSelf();
        splash.dispose();
        this.detachSelf();
        this.dispose();
    }
}
