/*
 * Shows a language picker with a header, two flag buttons and a back button. Both flags use one
 * tiled texture, and the tile index chooses which flag is shown. Pressing a flag plays a click,
 * stores 0 or 1 under the shared-preferences key "vFlag", shows a toast and rebuilds the menu
 * scene. The back button returns to the menu without storing anything. Music starts each time the
 * scene is built.
 */
package com.velreria.card.tarot;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

public class SettingScence extends BaseScene implements MenuScene.IOnMenuItemClickListener {

	private MenuScene menuChildScene;
	private final int MENU_PLAY = 0;
	private final int MENU_OPTIONS = 1;
	private Sprite mBg;

	@Override
	public void createScene() {
		mBg = new Sprite(288, 512,
				ResourcesManager.menu_background_region, ResourcesManager
						.getActivity().getVertexBufferObjectManager());

		this.attachChild(mBg);

		// The header wraps at word boundaries within a 480-unit width and is centred on x = 288.
		Text headerText = new Text(288, 760, ResourcesManager.fontDefault45Bold, "Choose a language",
				new TextOptions(AutoWrap.WORDS, 480, HorizontalAlign.CENTER)
				, ResourcesManager.getActivity()
						.getVertexBufferObjectManager());

		this.attachChild(headerText);
		
		TiledSprite mFlag =  new TiledSprite(188, 512,
				ResourcesManager.vflag, ResourcesManager.getActivity()
						.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)

			{
				if (pSceneTouchEvent.isActionDown()) {
					SFXManager.getInstance().playClick(1, 1);
					// Stores 0 under "vFlag" for English, and getStringGame likewise returns its
					// English strings for language 0.
					MainActivity.writeIntToSharedPreferences("vFlag", 0);
					MainActivity.ShowToast("Setting language to English!");
					SceneManager.getInstance().createMenuScene();
				}
				// Returning false reports the touch as unhandled, so the press is not consumed by
				// this flag.
				return false;
			};
		};
		// Tile 0 of the shared vflag region is the left flag, and mFlag2 shows tile 1 of the same
		// region.
		mFlag.setCurrentTileIndex(0);
		this.attachChild(mFlag);
		this.registerTouchArea(mFlag);
		
		TiledSprite mFlag2 =  new TiledSprite(388, 512,
				ResourcesManager.vflag, ResourcesManager.getActivity()
						.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)

			{
				if (pSceneTouchEvent.isActionDown()) {
					SFXManager.getInstance().playClick(1, 1);
					
					// Stores 1 under "vFlag" for Vietnamese, the same code getStringGame uses for
					// its Vietnamese strings.
					MainActivity.writeIntToSharedPreferences("vFlag", 1);      
					MainActivity.ShowToast("Thay đổi ngon ngữ thành Tiếng Việt!"); 
					
					SceneManager.getInstance().createMenuScene();
				}
				return false;
			};
		};
		mFlag2.setCurrentTileIndex(1);
		this.attachChild(mFlag2);
		this.registerTouchArea(mFlag2);
		
		Sprite mbtBack = new Sprite(288, 88,
				ResourcesManager.vbtback, ResourcesManager.getActivity()
						.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)

			{
				if (pSceneTouchEvent.isActionDown()) {
					// The back button uses the second click sound and saves no preference.
					SFXManager.getInstance().playClick2(1, 1);
					SceneManager.getInstance().createMenuScene();
				}
				return false;
			};
		};
		this.registerTouchArea(mbtBack);
		this.attachChild(mbtBack);
		mbtBack.setScale(1.5f, 1.5f);
		
		// The flags and the back button are enlarged to 1.5 times their size after they are
		// attached and registered.
		mFlag2.setScale(1.5f, 1.5f);
		mFlag.setScale(1.5f, 1.5f);
		// Runs on every build, so each visit to this screen calls playMusic again.
		SFXManager.getInstance().playMusic();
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
		// Unlike the splash scene, this only disposes the scene and does not detach it first.
		this.dispose();
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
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
