/*
 * Builds a win screen from the shared ResourcesManager: a background, a character image, a text
 * image and two buttons. Before building, it sets the manager's scene counter to 2. Only the
 * "next" button is wired to touch. On press-down it queues work on the engine's update thread that
 * plays a click and switches to the level scene. The scene reports the menu scene type and ignores
 * the back key.
 */
package com.selnora.shitrolling;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class WinScence extends BaseScene implements MenuScene.IOnMenuItemClickListener {

	private MenuScene menuChildScene;
	private final int MENU_PLAY = 0;
	private final int MENU_OPTIONS = 1;
	private Sprite mBg;


	@Override
	public void createScene() {
		ResourcesManager.getInstance().mScencecount=2;
		mBg = new Sprite(0, 0,ResourcesManager.getInstance().menu_background_region, ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
		// The background is created at (0, 0) and then moved to (640, 360) before it is attached.
		mBg.setPosition(640, 360);
		
		Sprite mLogo = new Sprite(930, 520,ResourcesManager.getInstance().mtxtwinRegion, ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
		Sprite mGirl = new Sprite(385, 360,ResourcesManager.getInstance().roller_win, ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
		Sprite mPlay = new Sprite(930, 200,ResourcesManager.getInstance().mbtnextRegion, ResourcesManager.getInstance().engine.getVertexBufferObjectManager())
		{

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY)

			{
				if (pSceneTouchEvent.isActionDown()) {

					// The scene switch is queued on the engine's update thread instead of being
					// run inside the touch callback. Any exception from the sound or from building
					// the scene is caught and dropped there.
					ResourcesManager.getInstance().activity
							.runOnUpdateThread(new Runnable() {

						public void run() {
							try {
								SFXManager.getInstance().playClick(1,1);
								SceneManager.getInstance().createLevelScene();
							} catch (Exception e) {
							}
						}
					});

				}
				// Returning false leaves the touch unhandled, so other touch areas under the same
				// point can still receive it.
				return false;
			};
		};
		Sprite mMore = new Sprite(930, 90,ResourcesManager.getInstance().mbtreplayRegion, ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
		// Only the next button is registered, so the replay sprite is drawn but gets no touch
		// events.
		registerTouchArea(mPlay);
		
		
		// Children draw in attach order, so the background goes first and the buttons end up on
		// top.
		this.attachChild(mBg);
		this.attachChild(mGirl);
		this.attachChild(mLogo);
		this.attachChild(mPlay);
		this.attachChild(mMore);
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {

		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		// The scene detaches from its parent before it releases its own resources.
		this.detachSelf();
		this.dispose();
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		// IDs 0 and 1 return true to mark the click as handled, and any other ID returns false.
		switch (pMenuItem.getID()) {
		case MENU_PLAY:

			return true;
		case MENU_OPTIONS:

			return true;
		default:
			return false;
		}
	}

}
