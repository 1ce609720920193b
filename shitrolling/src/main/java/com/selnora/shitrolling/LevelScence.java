/*
 * Level-select screen: it reads the highest unlocked level from shared preferences and lays out 20
 * level icons, four per row, on one layer that the next and back arrows move by 60 units. Unlocked
 * icons start the main game scene on touch, while locked ones show a locked image. Level numbers
 * are drawn from tiles of menuLevelStarTTR, and GetElementPossition splits two-digit numbers into
 * tens and ones. When the unlocked level is above 8, the layer is moved so that level's row comes
 * into view.
 */
package com.selnora.shitrolling;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LevelScence extends BaseScene implements MenuScene.IOnMenuItemClickListener
{

	private Sprite mBgLevel;
	private Sprite mIconLevel;
	private Sprite mLevelIcon;

	private Sprite mBg;
	private  Entity mLayerLevelIcon;
	
	private Sprite mGirl;
	
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	private final int MENU_PLAY = 0;
	private final int MENU_OPTIONS = 1;

	/**
	 * Highest unlocked level, set in createScene; levels 1 to mlevel get touchable icons.
	 */
	int mlevel;
	
	//---------------------------------------------
	// METHODS FROM SUPERCLASS
	//---------------------------------------------

	@Override
	public void createScene()
	{
		mLayerLevelIcon = new Entity();
		
		// The layer is centered at (640,500) and sized 750x470; the icon coordinates below are
		// relative to it.
		mLayerLevelIcon.setAnchorCenter(0.5f,0.5f);
		mLayerLevelIcon.setPosition(640, 500);
		mLayerLevelIcon.setHeight(470);
		mLayerLevelIcon.setWidth(750);
		mLayerLevelIcon.setColor(120, 120, 120);
		
		// Any stored value below 1 becomes level 1 and is written back, so level 1 is playable.
		if(MainActivity.getIntFromSharedPreferences("mlevel")<1)
		{
			mlevel=1;
			MainActivity.writeIntToSharedPreferences("mlevel",1);
		}
		else
		{	
			mlevel=MainActivity.getIntFromSharedPreferences("mlevel");
		}
		
		VertexBufferObjectManager vbom = ResourcesManager.getInstance().engine.getVertexBufferObjectManager();
		
		mBg = new Sprite(0, 0, ResourcesManager.mlv_bg, vbom);
		mBg.setPosition(640,360);
		
		Sprite mLvKhungContent = new Sprite(713,410,ResourcesManager.mlv_khungcontent,vbom);
		
		Sprite mnextlevel = new Sprite(1140,438,ResourcesManager.mnext_levelRegion,vbom)
		{
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                    final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                if (pSceneTouchEvent.isActionDown())
                {
                	SFXManager.getInstance().playClick(1.0f, 1.0f);
                	// Adds 60 to the layer's Y on touch-down; the back arrow subtracts 60 instead.
                	mLayerLevelIcon.setPosition(mLayerLevelIcon.getX(),mLayerLevelIcon.getY()+60);
                	return true;
				}

                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            };
		};
		Sprite mbacklevel = new Sprite(265,438,ResourcesManager.mback_levelRegion,vbom)
		{
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                    final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                if (pSceneTouchEvent.isActionDown())
                {
                	SFXManager.getInstance().playClick(1.0f, 1.0f);
                	mLayerLevelIcon.setPosition(mLayerLevelIcon.getX(),mLayerLevelIcon.getY()-60);
                	return true;
				}

                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            };
		};
		
		
		attachChild(mLvKhungContent);
		attachChild(mLayerLevelIcon);
		attachChild(mBg);
		
		attachChild(mnextlevel);
		registerTouchArea(mnextlevel);
		
		attachChild(mbacklevel);
		registerTouchArea(mbacklevel);
		// Grid state: the row Y starts at 250 and drops by 200 for each row, mCount is the 1-based
		// column, and mPossitionCurrentY keeps the row Y of the current level.
		int mPossitiony=250;
		int mPossitionCurrentY=0;
		int mCount=1;
		// Lays out levels 1 to 20 at column X = 125+(col-1)*207, which gives 125, 332, 539 and
		// 746; for example, level 6 is column 2 of row 2, at (332, 50).
		for(int i=1 ; i<21;i++)
		{
			// Levels above mlevel get a locked image with no touch handler.
			if(i>mlevel)// Loai 1. level khoa
			{
				mLevelIcon=new Sprite(125+(mCount-1)*207,mPossitiony,ResourcesManager.mlockedlevelRegion,vbom);
				mLayerLevelIcon.attachChild(mLevelIcon);
				
				if(i==mlevel)
				{
					Sprite mvBgLevel = new Sprite(125+(mCount-1)*207,mPossitiony,ResourcesManager.vBgLevel,vbom);
					attachChild(mvBgLevel);
					mPossitionCurrentY=mPossitiony;
				}
					
				if(i<10)
				{
					// Single-digit level: the tile index equals the level number, and the tile
					// sits 50 units higher in Y than the icon.
					TiledSprite SpritelevelIcon= new TiledSprite(125+(mCount-1)*207,mPossitiony+50,ResourcesManager.menuLevelStarTTR,vbom);
					SpritelevelIcon.setCurrentTileIndex(i);
					mCount++;
					mLayerLevelIcon.attachChild(SpritelevelIcon);
				}
				else
				{
					// Two-digit level: the tens and ones tiles sit 20 units left and right of the
					// icon's center, so level 14 shows tile 1 and then tile 4.
					TiledSprite SpritelevelIcon= new TiledSprite(125+(mCount-1)*207-20,mPossitiony+50,ResourcesManager.menuLevelStarTTR,vbom);
					SpritelevelIcon.setCurrentTileIndex(GetElementPossition(1,i));
					TiledSprite SpritelevelIcon2= new TiledSprite(125+(mCount-1)*207+20,mPossitiony+50,ResourcesManager.menuLevelStarTTR,vbom);
					SpritelevelIcon2.setCurrentTileIndex(GetElementPossition(2,i));
					mCount++;
					mLayerLevelIcon.attachChild(SpritelevelIcon);
					mLayerLevelIcon.attachChild(SpritelevelIcon2);
				}
			}
			else// Loai 2. level free
			{
				// Unlocked icon: on touch-down it plays a click and starts the main game scene; it
				// is registered as a touch area so this handler gets called.
				mLevelIcon=new Sprite(125+(mCount-1)*207,mPossitiony,ResourcesManager.vBgLevelIcon,vbom)
				{
	            @Override
	            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
	                    final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	            {
	                if (pSceneTouchEvent.isActionDown())
	                {
	                	SFXManager.getInstance().playClick(1.0f, 1.0f);
	                	SceneManager.getInstance().createMainGameScene();
	                    return true;
					}

	                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	            };
			};
				mLayerLevelIcon.attachChild(mLevelIcon);
				registerTouchArea(mLevelIcon);
				
				// Marks the current level with the vBgLevel highlight and keeps its row Y for the
				// final scroll.
				if(i==mlevel)
				{
					Sprite mvBgLevel = new Sprite(125+(mCount-1)*207,mPossitiony,ResourcesManager.vBgLevel,vbom);
					mLayerLevelIcon.attachChild(mvBgLevel);
					mPossitionCurrentY=mPossitiony;
				}
					
				if(i<10)
				{
					TiledSprite SpritelevelIcon= new TiledSprite(125+(mCount-1)*207,mPossitiony+50,ResourcesManager.menuLevelStarTTR,vbom);
					SpritelevelIcon.setCurrentTileIndex(i);
					mCount++;
					mLayerLevelIcon.attachChild(SpritelevelIcon);
				}
				else
				{
					TiledSprite SpritelevelIcon= new TiledSprite(125+(mCount-1)*207-20,mPossitiony+50,ResourcesManager.menuLevelStarTTR,vbom);
					SpritelevelIcon.setCurrentTileIndex(GetElementPossition(1,i));
					TiledSprite SpritelevelIcon2= new TiledSprite(125+(mCount-1)*207+20,mPossitiony+50,ResourcesManager.menuLevelStarTTR,vbom);
					SpritelevelIcon2.setCurrentTileIndex(GetElementPossition(2,i));
					mCount++;
					mLayerLevelIcon.attachChild(SpritelevelIcon);
					mLayerLevelIcon.attachChild(SpritelevelIcon2);
				}
			}
			// After every fourth level, moves down one row and restarts at column 1.
			if(i%4==0)
			{
				mPossitiony-=200;
				mCount=1;
			}
		}
		
		// The layer moves up by 230 minus the current row's Y. For example, mlevel 9 sits in row 3
		// at Y -150, which adds 380. If mlevel is above 20, no icon sets the row Y, so the shift
		// is 230.
		if(mlevel>8)
			mLayerLevelIcon.setPosition(mLayerLevelIcon.getX(), mLayerLevelIcon.getY()+(230-mPossitionCurrentY));
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_LEVEL;
	}

	@Override
	public void onBackKeyPressed()
	{
		
		
	}

	@Override
	public void disposeScene()
	{
		// Detaches the scene from its parent before releasing it.
		this.detachSelf();
		this.dispose();
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
	{
		// Menu IDs 0 and 1 are taken as handled with no action; any other ID returns false.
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

	/**
	 * Splits a level from 10 to 29 into digits: pType 1 returns the tens digit and any other pType
	 * the ones digit, while values outside 10..29 give 0. For example, (1,23) gives 2 and (2,23)
	 * gives 3.
	 */
	public int GetElementPossition(int pType, int pValue)
	{
		
		if(pType ==1) // get tile input
		{
			if(pValue >9 && pValue<20)
				return 1;
			else if(pValue>19 && pValue<30)
				return 2;
			else 
				return 0;
		}
		else // get tile output
		{
			if(pValue >9 && pValue<20)
				return pValue%10;
			else if(pValue>19&&pValue<30)
				return pValue%20;
			else 
				return 0;
		}
		
		
	}

}
