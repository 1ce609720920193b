/*
 * Builds the main menu screen from sprites whose texture regions and vertex buffer manager come
 * from the ResourcesManager singleton, so those regions must be loaded before createScene runs.
 * The sprites are attached in a fixed order, and music starts. Only the play sprite takes touches:
 * pressing it plays a click and asks SceneManager to build the level scene.
 */
package com.selnora.shitrolling;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

	private Sprite mBg;
	private Sprite mGirl;
	private Sprite mLogo;
	private Sprite mPlay;
	private Sprite mMore;
	
	private Sprite mroller_menu;
	private Sprite mlv_bug;
	
    private MenuScene menuChildScene;
    private final int MENU_PLAY = 0;
    /**
     * Derived from MENU_PLAY, so its ID is 0 + 1 = 1, keeping the two IDs distinct.
     */
    private final int MENU_OPTIONS = MENU_PLAY + 1;

    //---------------------------------------------
    // METHODS FROM SUPERCLASS
    //---------------------------------------------

    @Override
    public void createScene()
    {
    	
    	mBg = new Sprite(0, 0, ResourcesManager.menu_background_region,
    			ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
    	
    	mBg.setPosition(640, 360);
    	
    	
    	mroller_menu = new Sprite(845, 500, ResourcesManager.roller_menu,
    			ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
    	
    	mlv_bug = new Sprite(335, 245, ResourcesManager.lv_bug,
    			ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
    	
    	mLogo = new Sprite(0, 0, ResourcesManager.logo,
    			ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
    	mLogo.setPosition(320, 490);

    	
    	mPlay = new Sprite(800, 200, ResourcesManager.vPlay,
    			ResourcesManager.getInstance().engine.getVertexBufferObjectManager())
        {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
            		final float pTouchAreaLocalY)
            {
                // Acting only on action-down fires the level change once per press, not again on
                // move or release events; returning false reports the touch as not consumed.
                if(pSceneTouchEvent.isActionDown())
                {
                	SFXManager.getInstance().playClick(1f,1f);
                	SceneManager.getInstance().createLevelScene();
                }
            	return false;
            }
        };
        
        mMore = new Sprite(800, 90, ResourcesManager.vMore,
        		ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
    
        // Only the play sprite is registered, so touches on the More sprite reach no handler.
        registerTouchArea(mPlay);
        
    	// Children draw in attach order, so the background goes first and the buttons last to sit
    	// on top.
    	attachChild(mBg);
        attachChild(mroller_menu);
        attachChild(mlv_bug);
        attachChild(mLogo);
        attachChild(mPlay);
        attachChild(mMore);
        
        SFXManager.getInstance().playMusic();
    }

    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_MENU;
    }

    /**
     * Left empty, so the back key does nothing while this scene is shown.
     */
    @Override
    public void onBackKeyPressed()
    {
    }

    @Override
    public void disposeScene()
    {
    	// Detaching first removes the scene from its parent before its resources are released.
    	detachSelf();
    	dispose();

    }

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY)
    {
        // IDs 0 and 1 report the click as handled; any other ID returns false.
        switch(pMenuItem.getID())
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
