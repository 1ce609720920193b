/*
 * Builds the main menu: a background, four card tiles in a two-by-two grid with a text label under
 * each, and a flag tile at the top. Each card tile records which slot (1 to 4) was touched in
 * ResourcesManager.mCurrentCardNumber. If that slot's stored card number is positive, it copies
 * the number into mChooseCardNumber and opens the game scene; otherwise it opens the level scene.
 * The flag opens the settings scene. The "vFlag" shared preference picks both the flag tile frame
 * and the label strings. Any exception while building logs the message and ends the process.
 */
package com.velreria.card.tarot;

import android.util.Log;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener
{
    //---------------------------------------------
    // MENU ITEMS
    //---------------------------------------------
    private final int MENU_PLAY = 0;
    private final int MENU_OPTIONS = 1;
    
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private MenuScene menuChildScene;
    /**
     * Only the background is kept in a field; the card, label and flag entities are locals
     * reachable only through the scene's children.
     */
    private Sprite mBg;
    
    //---------------------------------------------
    // METHODS FROM SUPERCLASS
    //---------------------------------------------
    
    @Override
    public void createScene()
    {
    	
    	try{
    	mBg = new Sprite(288,512,ResourcesManager.menu_background_region, ResourcesManager.getActivity().getVertexBufferObjectManager());
    	// Attached first so every later child is drawn on top of it.
    	this.attachChild(mBg);
    	// Frame region comes from getResourceItem for the number stored in slot 1, so an empty
    	// slot and a filled one can use different art.
    	final TiledSprite mCard1 = new TiledSprite(188,362,ResourcesManager.getResourceItem(ResourcesManager.mCardNumber1), ResourcesManager.getActivity().getVertexBufferObjectManager()){
    		@Override
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
    				float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			// Acts only on the down phase, so one tap triggers one scene change rather than
    			// one per move or up event.
    			if(pSceneTouchEvent.isActionDown()){
    				 SFXManager.getInstance().playClick(1.f, 1.f);
    				 // Slot index is set before branching so the next scene knows which of the
    				 // four slots to fill or play.
    				 ResourcesManager.getInstance().mCurrentCardNumber = 1;
    				 // Example: mCardNumber1 = 5 sets mChooseCardNumber to 5 and opens the game
    				 // scene; 0 or a negative value opens the level scene instead.
    				 if(ResourcesManager.mCardNumber1 > 0){
    					 ResourcesManager.mChooseCardNumber = ResourcesManager.mCardNumber1;
                         SceneManager.getInstance().createMainGameScene();
    				 }else{
    					 SceneManager.getInstance().createLevelScene();
    				 }
    				 
    			}
    			// Returning false leaves the touch unconsumed.
    			return false;
    		}
    	};
    	// Frame index is derived from the same stored number that chose the region above.
    	mCard1.setCurrentTileIndex(ulitities.getNumberItem(ResourcesManager.mCardNumber1));
    	// Without registration onAreaTouched is never called for this sprite.
    	this.registerTouchArea(mCard1);
    	this.attachChild(mCard1);
    	
    	// Label 1 is looked up with the current "vFlag" value, so it follows the same setting as
    	// the flag frame.
    	Text headerText2 = new Text(188,182, ResourcesManager.fontDefault32Bold, ulitities.getStringGame(1, ResourcesManager.getActivity().getIntFromSharedPreferences("vFlag")), new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getActivity().getVertexBufferObjectManager());
    	this.attachChild(headerText2);
    	
    	// Same behaviour as the first card, for slot 2 in the right column.
    	final TiledSprite mCard2 = new TiledSprite(388,362,ResourcesManager.getResourceItem(ResourcesManager.mCardNumber2), ResourcesManager.getActivity().getVertexBufferObjectManager()){
    		@Override
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
    				float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			if(pSceneTouchEvent.isActionDown()){
    				 SFXManager.getInstance().playClick(1.f, 1.f);
    				 ResourcesManager.getInstance().mCurrentCardNumber = 2;
    				 if(ResourcesManager.mCardNumber2 > 0){
    					 ResourcesManager.mChooseCardNumber = ResourcesManager.mCardNumber2;
                         SceneManager.getInstance().createMainGameScene();
    				 }else{
    					 SceneManager.getInstance().createLevelScene();
    				 }
    				 
    			}
    			return false;
    		}
    	};
    	mCard2.setCurrentTileIndex(ulitities.getNumberItem(ResourcesManager.mCardNumber2));
    	this.attachChild(mCard2);
    	this.registerTouchArea(mCard2);
    	Text headerText3 = new Text(388,182, ResourcesManager.fontDefault32Bold, ulitities.getStringGame(2, ResourcesManager.getActivity().getIntFromSharedPreferences("vFlag")), new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getActivity().getVertexBufferObjectManager());
    	this.attachChild(headerText3);
    	
    	// Slot 3, lower row, left column; same behaviour as the cards above.
    	final TiledSprite mCard3 = new TiledSprite(188,712,ResourcesManager.getResourceItem(ResourcesManager.mCardNumber3), ResourcesManager.getActivity().getVertexBufferObjectManager()){
    		@Override
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
    				float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			if(pSceneTouchEvent.isActionDown()){
    				 SFXManager.getInstance().playClick(1.f, 1.f);
    				 ResourcesManager.mCurrentCardNumber = 3;
    				 if(ResourcesManager.mCardNumber3 > 0){
    					 ResourcesManager.mChooseCardNumber = ResourcesManager.mCardNumber3;
                         SceneManager.getInstance().createMainGameScene();
    				 }else{
    					 SceneManager.getInstance().createLevelScene();
    				 }
    				 
    			}
    			return false;
    		}
    	};
    	mCard3.setCurrentTileIndex(ulitities.getNumberItem(ResourcesManager.mCardNumber3));
    	this.attachChild(mCard3);
    	this.registerTouchArea(mCard3);
    	
    	Text headerText4 = new Text(188,892, ResourcesManager.fontDefault32Bold, ulitities.getStringGame(3, ResourcesManager.getActivity().getIntFromSharedPreferences("vFlag")), new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getActivity().getVertexBufferObjectManager());
    	this.attachChild(headerText4);
    	
    	// Slot 4, lower row, right column.
    	final TiledSprite mCard4 = new TiledSprite(388,712,ResourcesManager.getResourceItem(ResourcesManager.mCardNumber4), ResourcesManager.getActivity().getVertexBufferObjectManager()){
    		@Override
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
    				float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			if(pSceneTouchEvent.isActionDown()){
    				 SFXManager.getInstance().playClick(1.f, 1.f);
    				 ResourcesManager.mCurrentCardNumber = 4;
    				 if(ResourcesManager.mCardNumber4 > 0){
    					 ResourcesManager.mChooseCardNumber = ResourcesManager.mCardNumber4;
                         SceneManager.getInstance().createMainGameScene();
    				 }else{
    					 SceneManager.getInstance().createLevelScene();
    				 }
    				 
    			}
    			return false;
    		}
    	};
    	mCard4.setCurrentTileIndex(ulitities.getNumberItem(ResourcesManager.mCardNumber4));
    	this.attachChild(mCard4);
    	this.registerTouchArea(mCard4);
    	
    	Text headerText5 = new Text(388,892, ResourcesManager.fontDefault32Bold, ulitities.getStringGame(4, ResourcesManager.getActivity().getIntFromSharedPreferences("vFlag")), new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getActivity().getVertexBufferObjectManager());
    	this.attachChild(headerText5);
    	
    	// Flag tile at the top centre; a down touch plays a click and opens the settings scene.
    	TiledSprite mFlag = new TiledSprite(288,60,ResourcesManager.vflag, ResourcesManager.getActivity().getVertexBufferObjectManager()){
    		 @Override
    		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    		     if (pSceneTouchEvent.isActionDown()) {
    		    	 SFXManager.getInstance().playClick(1.f, 1.f);
    		    	   SceneManager.getInstance().createSettingScene();
    		     }
    		     return false;
    		    }


    	};
    	// Shows the frame whose index equals the stored "vFlag" value.
    	mFlag.setCurrentTileIndex(ResourcesManager.getActivity().getIntFromSharedPreferences("vFlag"));
    	this.attachChild(mFlag);
    	this.registerTouchArea(mFlag);
    	
    	
    	// Music starts only after every entity has been created.
    	SFXManager.getInstance().playMusic();
    	// Enlarges all four cards by 20% after they are built.
    	mCard1.setScale(1.2f, 1.2f);
    	mCard2.setScale(1.2f, 1.2f);
    	mCard3.setScale(1.2f, 1.2f);
    	mCard4.setScale(1.2f, 1.2f);
    	// Ads are requested only after the menu has been fully built.
    	ResourcesManager.getActivity().LoadADMOBAds();
    	
    }catch(Exception ex){
    	 // Any failure while building logs its message and ends the whole process, so a half-built
    	 // menu is never shown.
    	 Log.v("Exception", "EX: " + ex.getMessage());
		    System.exit(0);
	    }
    }

    @Override
    public void onBackKeyPressed()
    {
    }
    
    @Override
    public SceneManager.SceneType getSceneType()
    {
        // Lets SceneManager identify this as the menu scene.
        return SceneManager.SceneType.SCENE_MENU;
    }
    
    @Override
    public void disposeScene()
    {
    	// Releases this scene entity.
    	dispose();
    }

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) 
	{
	    // IDs 0 and 1 count as handled (true); any other ID returns false.
	    switch(pMenuItem.getID())
        {
            case MENU_PLAY:
            case MENU_OPTIONS:
                return true;
            default:
                return false;
        }
	}

}
