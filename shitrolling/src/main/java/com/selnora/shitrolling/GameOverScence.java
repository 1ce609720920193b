/*
 * Builds a static game-over screen from shared textures held by ResourcesManager: a background, a
 * character image, a title image, a retry button and a second button. Only the retry sprite is
 * registered as a touch area. Pressing it plays a click and asks SceneManager for a new main game
 * scene on the engine's update thread. The back key is ignored, and disposal detaches the scene
 * before releasing it.
 */
package com.selnora.shitrolling;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class GameOverScence extends BaseScene  implements MenuScene.IOnMenuItemClickListener
{
    private Sprite mBg;
    private Sprite mGirl;
    private Sprite  mLogo;
    private Sprite mPlay;
    private Sprite mMore;

    private MenuScene menuChildScene;
    private final int MENU_PLAY = 0;
    private final int MENU_OPTIONS = 1;

    @Override
    public void createScene()
    {

		// Records a scene counter value of 3 in the shared ResourcesManager each time this screen
		// is built.
		ResourcesManager.getInstance().mScencecount = 3;

        mBg = new Sprite(0,0,ResourcesManager.getInstance().menu_background_region,ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        // The background is created at the origin and then moved to (640,360), while the other
        // sprites take their positions in the constructor.
        mBg.setPosition(640,360);
        mGirl = new Sprite(485,358,ResourcesManager.getInstance().roller_gameover,ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        mLogo = new Sprite(930,520,ResourcesManager.getInstance().mtxtgameoverRegion,ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        mPlay = new Sprite(930,200,ResourcesManager.getInstance().mbtretryRegion,ResourcesManager.getInstance().engine.getVertexBufferObjectManager())
        {
            @Override
    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
            {
            	// Reacts only to the press, not to move or release, so each tap posts one scene
            	// request rather than one per touch event.
            	if (pSceneTouchEvent.isActionDown()) 
                {
                    
                    // The click sound and the scene switch are posted to the engine's update
                    // thread rather than run inside the touch callback.
                    ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() 
                    {
            			@Override
            			public void run() 
            			{
                            try{
                                SFXManager.getInstance().playClick(1, 1.0f);

                                SceneManager.getInstance().createMainGameScene();
                            }catch(Exception ex){

                            }

            			}
            		});
                }
                // Returning false leaves the touch unconsumed.
                return false;
    		}
        };
        mMore = new Sprite(930,90,ResourcesManager.getInstance().vMore,ResourcesManager.getInstance().engine.getVertexBufferObjectManager());

        // Only the retry sprite receives touches; mMore is drawn but has no handler.
        registerTouchArea(mPlay);

        attachChild(mBg);
        attachChild(mGirl);
        attachChild(mLogo);
        attachChild(mPlay);
        attachChild(mMore);

    }

   

    @Override
    public void onBackKeyPressed()
    {

    }

    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene()
    {
       
        this.detachSelf();
        this.dispose();
    }

    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) 
    {
        switch (pMenuItem.getID()) 
        {
            case MENU_PLAY:
               
                
                
                return true;
            case MENU_OPTIONS:
                
                return true;
            default:
                return false;
        }
    }
}
