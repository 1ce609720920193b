/*
 * Shows a background with a loading image centred over it at the same point. The loading image is
 * attached second, so it draws on top. If building either sprite throws, the message is logged and
 * the process ends. The back key is ignored while this scene is active.
 */
package com.velreria.card.tarot;

import android.util.Log;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {
    private Sprite splash,mBg,loading;
    
    @Override
    public void createScene() {
        try {
			mBg = new Sprite(288, 512,
					ResourcesManager.menu_background_region, ResourcesManager
							.getActivity().getVertexBufferObjectManager());
			
			loading = new Sprite(288, 512,
					ResourcesManager.vLoading, ResourcesManager
					.getActivity().getVertexBufferObjectManager());
			this.attachChild(mBg);
			this.attachChild(loading);
		} catch (Exception ex) {
			Log.v("Exception", "EX: " + ex.getMessage());
			// Exits the whole process rather than leaving a partly built splash screen.
			System.exit(0);
		}
        
        
    }
 
    @Override
    public void onBackKeyPressed() {
        return;
    }
 
    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH;
    }
 
    @Override
    public void disposeScene() {
        // splash is never created in createScene
        if (splash != null) {
            splash.detachSelf();
            splash.dispose();
        }
        // The scene detaches itself from its parent before it is disposed.
        this.detachSelf();
        this.dispose();
    }
}
