/*
 * Loads the game's images from the gfx/ asset folder into GPU textures, one atlas per image, and
 * stores each result in a public static region field that scenes read directly. One shared
 * instance holds the engine, activity, camera and vertex buffer manager. prepareManager must run
 * before any loader, since every loader uses the activity for both the texture manager and asset
 * access. Each screen's loader builds only the regions whose field is still null, so regions used
 * by several screens are built once and a repeated call adds nothing. Unloaders free each set
 * region's atlas and null its field, so the next loader rebuilds it; exceptions inside a loader
 * are logged through Debug.e rather than thrown.
 */
package com.selnora.shitrolling;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * getInstance returns the single INSTANCE created when the class is initialised, while the region
 * fields are static and so shared however they are reached.
 */
public class ResourcesManager {
	/**
	 * Each region field is null until its loader creates it and null again after its unloader. The
	 * loaders' null tests decide whether an atlas is built, so code reading these fields must run
	 * after the matching loader.
	 */
	public static TextureRegion splash_region;
    public static TextureRegion menu_background_region;
    public static TextureRegion lv_bug;
    /**
     * logo, vPlay and vMore come from loadMenuGraphics; unloadScreenAll clears them without
     * unloading their atlases.
     */
    public static TextureRegion logo, vGirl, vPlay, vMore;
    public static TextureRegion roller_menu;
	public static TextureRegion vLoading;
	public static TextureRegion roller_gameover, roller_win;
	/**
	 * These regions and the two on the line above make up the end-of-level set that loadOverScreen
	 * builds and UnloadOverScreen frees.
	 */
	public static TextureRegion mtxtgameoverRegion, mbtnextRegion, mbtreplayRegion, mtxtwinRegion, mbtretryRegion;
    /**
     * vBgLevel, vIconLevel and vBgLevelIcon come from loadLevelScreen, while vwalltop and
     * vwallleft are built and freed with the gameplay regions.
     */
    public static TextureRegion vBgLevel, vIconLevel, vBgLevelIcon,vwalltop, vwallleft;
    /**
     * Tiled regions: menuLevelStarTTR is cut into 10 columns by 1 row and veffectitem into 5 by 5,
     * so a sprite picks a frame by tile index.
     */
    public static TiledTextureRegion menuLevelStarTTR,veffectitem;
    public static TextureRegion mlockedlevelRegion;
    public static TextureRegion mnext_levelRegion;
    public static TextureRegion mback_levelRegion;
    /**
     * Whichever of the menu, splash or level loaders runs first builds mlv_bg. UnloadLevelScreen
     * frees it, after which any of those loaders rebuilds it.
     */
    public static TextureRegion mlv_bg;
    public static TextureRegion mlv_khungcontent;
    /*Main Gameplay ----------------------------------------------------------------*/
    public static TextureRegion vBgPlay ,vhole, vhole2,vcolumnblock, vitcoin, vitdaulau, vitnamcham, vittraitim;   
    /**
     * The ball and the two straight pipe regions on this line are built and freed with the other
     * gameplay regions.
     */
    public static TextureRegion mBallTextureRegion ,  mPipeVerticalTextureRegion ,  mPipeHorizontalTextureRegion ,  
    mPipeCornerTopLeftRegion ,  mPipeCornerBottomLeftRegion ,  mPipeCornerBottomRightRegion ,  mPipeCornerTopRightRegion ;
    
    /**
     * Created eagerly, so no locking is needed. Its engine, activity, camera and vbom stay null
     * until prepareManager sets them.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();
    public Engine engine;
    /**
     * Serves both as the source of the texture manager and as the context the factory reads asset
     * files from. A loader called while it is null throws inside its try and only logs the error.
     */
    public MainActivity activity;
    public Camera camera;
    public VertexBufferObjectManager vbom;
    /**
     * Bilinear filtering smooths textures when sprites are drawn at a size other than the image's
     * own, for example when the scene is scaled to a different screen resolution.
     */
    private static final TextureOptions mTransparentTextureOption = TextureOptions.BILINEAR;
    /**
     * Same options as the field above; only the veffectitem atlas uses this one.
     */
    private static final TextureOptions mTransparentTextureOption2= TextureOptions.BILINEAR;

    /**
     * Plain counters on the shared instance, so their values outlive any one scene for as long as
     * the class stays loaded. They start at 0 and 1, and nothing in this class changes them.
     */
    public int mheartcount = 0;
    public int mScencecount = 1;
    public void loadMenuResources() {
        loadMenuGraphics();
        loadMenuAudio();
    }

    private void loadMenuGraphics() {
    	
        // The factory's asset base path is static and shared by all callers, so each loader sets
        // it again before creating regions. The file names below then resolve under gfx/ in the
        // assets folder.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // One try covers every block. An exception in one block skips all the blocks after it;
        // regions already created stay set, and fields not reached stay null, so the next call
        // tries them again.
        try{
	        // loadSplashScreen and loadOverScreen also build this region. Because of the null
	        // test, whichever runs first creates the atlas and the others reuse it.
	        if (menu_background_region == null) {
	            // Each image gets its own atlas sized to its pixels, here 1280 by 720, with the
	            // image placed at 0,0. A PNG larger than its atlas does not fit, so the factory
	            // throws and the catch logs it.
	            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),1280,720, mTransparentTextureOption);;
	            menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "bg.png", 0, 0);
	            // load comes after createFromAsset so the atlas goes to the texture manager for
	            // upload with its image already registered.
	            LevelIconT.load();
	        }
	        
	        // loadSplashScreen also builds lv_bug and roller_menu, so after a splash screen these
	        // two blocks find their fields set and skip.
	        if(lv_bug == null){
	            BitmapTextureAtlas LevelStarT = new BitmapTextureAtlas(activity.getTextureManager(), 659, 516, mTransparentTextureOption);;
	            lv_bug = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelStarT, activity, "lv_bug.png", 0, 0);
	            LevelStarT.load();
	        }
	        if (roller_menu == null) {
	            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),632,595, mTransparentTextureOption);;
	            roller_menu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "menu_roller.png", 0, 0);
	            LevelIconT.load();
	        }
	        if (logo == null) {
	            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(), 665, 449, mTransparentTextureOption);;
	            logo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "logo.png", 0, 0);
	            LevelIconT.load();
	        }
	        if (vPlay == null) {
	            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(), 409, 158, mTransparentTextureOption);;
	            vPlay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "play.png", 0, 0);
	            LevelIconT.load();
	        }
	        if (vMore == null) {
	            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(), 409, 158, mTransparentTextureOption);;
	            vMore = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "more.png", 0, 0);
	            LevelIconT.load();
	        }
	        // The splash and level loaders share this region.
	        if(mlv_bg == null){
	        	BitmapTextureAtlas LevelStarT = new BitmapTextureAtlas(activity.getTextureManager(), 1280, 720, mTransparentTextureOption);;
	        	mlv_bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelStarT, activity, "lv_bg.png", 0, 0);
	        	LevelStarT.load();
	        }
        }
        catch(Exception ex){
        	// Debug.e only logs, so the caller gets no signal. A failed load shows up later as a
        	// null region in whatever scene reads it.
        	Debug.e(ex);
        }
    }

    private void loadMenuAudio() {

    }

    /**
     * Besides the splash and loading images, this also builds menu_background_region, mlv_bg,
     * lv_bug and roller_menu. The later menu and level loaders then find those set and skip their
     * blocks.
     */
    public void loadSplashScreen() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        try{
	        // splash_region is the only region here that unloadSplashScreen clears.
	        if (splash_region == null) {
	            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(), 665, 449, mTransparentTextureOption);
	            splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "splash.png", 0, 0);
	            LevelIconT.load();
	        }
	        if (menu_background_region == null) {
	            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),1280,720, mTransparentTextureOption);;
	            menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "bg.png", 0, 0);
	            LevelIconT.load();
	        }
	        if (vLoading == null) {
	            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(), 299, 55, mTransparentTextureOption);;
	            vLoading = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "loading.png", 0, 0);
	            LevelIconT.load();
	        }
	        if(mlv_bg == null){
	            BitmapTextureAtlas LevelStarT = new BitmapTextureAtlas(activity.getTextureManager(),1280,720, mTransparentTextureOption);;
	            mlv_bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelStarT, activity, "lv_bg.png", 0, 0);
	            LevelStarT.load();
	        }
	        if(lv_bug == null){
	            BitmapTextureAtlas LevelStarT = new BitmapTextureAtlas(activity.getTextureManager(), 659, 516, mTransparentTextureOption);;
	            lv_bug = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelStarT, activity, "lv_bug.png", 0, 0);
	            LevelStarT.load();
	        }
	        if (roller_menu == null) {
	            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),632,595, mTransparentTextureOption);;
	            roller_menu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "menu_roller.png", 0, 0);
	            LevelIconT.load();
	        }
        }
        catch(Exception ex){
        	Debug.e(ex);
        }
    }
    /**
     * menu_background_region is shared with the menu and splash loaders, and UnloadOverScreen
     * frees it along with this screen's own regions.
     */
    public void loadOverScreen() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        try{
            if (menu_background_region == null) {
	            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),1280,720, mTransparentTextureOption);;
	            menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "bg.png", 0, 0);
	            LevelIconT.load();
            }
        	// Atlas sizes differ per image here, from 962 by 720 down to 409 by 158, and each must
        	// be at least as large as its PNG.
        	if(roller_gameover == null){
	            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),962,720, mTransparentTextureOption);;
	            roller_gameover = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "gameover_angry.png", 0, 0);
	            LevelIconT.load();
        	}
        	if(roller_win == null){
	            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),768,720, mTransparentTextureOption);;
	            roller_win = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "win_roller.png", 0, 0);
	            LevelIconT.load();
        	}
        	if(mtxtgameoverRegion == null){
        		BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(), 665, 449, mTransparentTextureOption);
            	mtxtgameoverRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "txtgameover.png", 0, 0);
            	LevelIconT.load();
        	}
        	if(mbtnextRegion == null){
        		BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(), 409, 158, mTransparentTextureOption);
        		mbtnextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "btnext.png", 0, 0);
            	LevelIconT.load();
        	}
        	if(mbtreplayRegion == null){
        		BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(), 409, 158, mTransparentTextureOption);
        		mbtreplayRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "btreplay.png", 0, 0);
            	LevelIconT.load();
        	}
        	if(mtxtwinRegion ==  null){
        		BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(), 564, 332, mTransparentTextureOption);
        		mtxtwinRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "txtwin.png", 0, 0);
            	LevelIconT.load();
        	}
        	if(mbtretryRegion == null){
        		BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(), 409, 158, mTransparentTextureOption);
        		mbtretryRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "btretry.png", 0, 0);
            	LevelIconT.load();
        	}
        	

        }
        catch(Exception ex){
        	Debug.e(ex);
        }
    }

    /**
     * Unloads the atlases and drops the references. The next loadOverScreen builds new atlases
     * because the fields are null again. This also clears menu_background_region, which the menu
     * and splash loaders then recreate when they see null.
     */
    public void UnloadOverScreen(){
    	// The atlases are freed first, while the fields still point at their regions. Nulling the
    	// fields before this call would leave nothing to unload.
    	unloadTextures(mbtretryRegion, mtxtwinRegion, mbtreplayRegion, mbtnextRegion, mtxtgameoverRegion, roller_win, roller_gameover, menu_background_region);
    	mbtretryRegion = null;
    	mtxtwinRegion = null;
    	mbtreplayRegion = null;
    	mbtnextRegion = null;
    	mtxtgameoverRegion = null;
    	roller_win = null;
    	roller_gameover = null;
    	// Because this shared field is cleared, the menu, splash and end-of-level loaders each
    	// rebuild bg.png on their next call.
    	menu_background_region = null;
    }
    /**
     * mlv_bg is shared with the menu and splash loaders; every other region here belongs only to
     * this screen.
     */
    public void loadLevelScreen() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        try{
        	// vBgLevel, vBgLevelIcon and mlockedlevelRegion use atlases of the same 225 by 155
        	// size, but each is a separate atlas that is freed on its own.
        	if(vBgLevel == null){
        		BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(), 225, 155, mTransparentTextureOption);;
            	vBgLevel = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "lever_soild_effect.png", 0, 0);
            	LevelIconT.load();
	        }
        	if(vIconLevel == null){
        		BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(), 267, 243, mTransparentTextureOption);;
	            vIconLevel = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "lever1.png", 0, 0);
	            LevelIconT.load();
        	}
        	if(vBgLevelIcon == null){
        		BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(), 225, 155, mTransparentTextureOption);;
	            vBgLevelIcon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "lever_soild.png", 0, 0);
	            LevelIconT.load();
	        }
        	if(menuLevelStarTTR == null){
        		BitmapTextureAtlas LevelStarT = new BitmapTextureAtlas(activity.getTextureManager(), 730, 107, mTransparentTextureOption);;
	            // Cutting the 730 by 107 image into 10 columns and 1 row gives ten tiles of 73 by
	            // 107, indexed 0 to 9 from left to right.
	            menuLevelStarTTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(LevelStarT, activity, "lever_number.png", 0, 0,10,1);
	            LevelStarT.load();
	        }
        	if(mlockedlevelRegion == null){
        		BitmapTextureAtlas LevelStarT = new BitmapTextureAtlas(activity.getTextureManager(), 225, 155, mTransparentTextureOption);;
	            mlockedlevelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelStarT, activity, "lever_soild2.png", 0, 0);
	            LevelStarT.load();
        	}
        	if(mnext_levelRegion == null){
        		BitmapTextureAtlas LevelStarT = new BitmapTextureAtlas(activity.getTextureManager(), 106, 117, mTransparentTextureOption);
        		mnext_levelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelStarT, activity, "next_level.png", 0, 0);
            	LevelStarT.load();
        	}
        	if(mback_levelRegion == null){
        		BitmapTextureAtlas LevelStarT = new BitmapTextureAtlas(activity.getTextureManager(), 106, 117, mTransparentTextureOption);
        		mback_levelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelStarT, activity, "back_level.png", 0, 0);
            	LevelStarT.load();
        	}
        	if(mlv_bg == null){
        		BitmapTextureAtlas LevelStarT = new BitmapTextureAtlas(activity.getTextureManager(), 1280, 720, mTransparentTextureOption);
        		mlv_bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelStarT, activity, "lv_bg.png", 0, 0);
            	LevelStarT.load();
        	}
        	if(mlv_khungcontent == null){
        		BitmapTextureAtlas LevelStarT = new BitmapTextureAtlas(activity.getTextureManager(), 1026, 592, mTransparentTextureOption);
        		mlv_khungcontent = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelStarT, activity, "lv_khungcontent.png", 0, 0);
            	LevelStarT.load();
        	}
        }
        catch(Exception ex){
        	Debug.e(ex);
        }
        
    }
    /**
     * Frees the shared mlv_bg as well. After this the menu, splash and level loaders each see null
     * and build lv_bg.png again.
     */
    public void UnloadLevelScreen(){
    	// A tiled region is also an ITextureRegion, so it is passed like the others. Its single
    	// atlas holds all ten tiles and is freed in one call.
    	unloadTextures(mlv_khungcontent, mlv_bg, mback_levelRegion, mnext_levelRegion, mlockedlevelRegion, menuLevelStarTTR, vBgLevelIcon, vIconLevel, vBgLevel);
    	mlv_khungcontent = null;
    	mlv_bg = null;
    	mback_levelRegion = null;
    	mnext_levelRegion= null;
    	mlockedlevelRegion = null;
    	menuLevelStarTTR = null;
    	vBgLevelIcon = null;
    	vIconLevel = null;
    	vBgLevel = null;
    	
    }
    
    /**
     * These regions are not shared with the other loaders, so the order relative to those loaders
     * does not matter; only prepareManager must have run.
     */
    public void loadMainGameScreen(){
    	 BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
 	    	try{
	 	        // The play background takes a full 1280 by 720 atlas of its own.
	 	        if(vBgPlay == null){
	             BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),1280,720, mTransparentTextureOption);;
	 	            vBgPlay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "bg_play.png", 0, 0);
	 	            LevelIconT.load();
	 	        }
	 	        if(vhole == null){
		            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),162,120, mTransparentTextureOption);;
		            vhole = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "hole.png", 0, 0);
		            LevelIconT.load();
	 	        }
	 	        if(vhole2 == null){
		            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),161,122, mTransparentTextureOption);;
		            vhole2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "hole2.png", 0, 0);
		            LevelIconT.load();
	 	        }
	 	        if(mBallTextureRegion==null){
		            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),100,100, mTransparentTextureOption);;
		            mBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "shit.png", 0, 0);
		            LevelIconT.load();
	 	        }
	 	        if(mPipeVerticalTextureRegion == null){
		            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),62,119, mTransparentTextureOption);;
		            mPipeVerticalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT,activity, "vat_can_doc.png",0,0);
		            LevelIconT.load();
		        }
		        if(mPipeHorizontalTextureRegion == null){
		            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),119,63, mTransparentTextureOption);;
		            mPipeHorizontalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT,activity, "vat_can.png", 0,0);
		            LevelIconT.load();
		        }
	 	        if(vcolumnblock==null){
		            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),117,123, mTransparentTextureOption);;
		            vcolumnblock = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "columnblock.png", 0, 0);
		            LevelIconT.load();
	 	        }     
	 	        if(vitcoin==null){
		            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),100,100, mTransparentTextureOption);;
		            vitcoin = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "itcoin.png", 0, 0);
		            LevelIconT.load();
	 	        } 
	 	       if(vitdaulau==null){
		            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),93,83, mTransparentTextureOption);;
		            vitdaulau = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "itdaulau.png", 0, 0);
		            LevelIconT.load();
	 	       }
	 	       if(vitnamcham==null){
		            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),100,100, mTransparentTextureOption);;
		            vitnamcham = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "itnamcham.png", 0, 0);
		            LevelIconT.load();
	 	       }
	 	       if(vittraitim==null){
		            BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(),91,80, mTransparentTextureOption);;
		            vittraitim = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "ittraitim.png", 0, 0);
		            LevelIconT.load();
	 	       }
	 	       if(vwalltop == null){
	 	    		BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(), 1280, 63, mTransparentTextureOption);;
	 	    		vwalltop = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "walltop.png", 0, 0);
	 	    		LevelIconT.load();
	 	       }
	 	       if(vwallleft == null){
	 	    		BitmapTextureAtlas LevelIconT = new BitmapTextureAtlas(activity.getTextureManager(), 62, 594, mTransparentTextureOption);;
	 	    		vwallleft = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LevelIconT, activity, "wallleft.png", 0, 0);
	 	    		LevelIconT.load();
	 	       }
	 	       if(veffectitem == null){
		 	       BitmapTextureAtlas LevelStarT = new BitmapTextureAtlas(activity.getTextureManager(), 960, 960, mTransparentTextureOption2);;
		           // Cutting the 960 by 960 image into 5 columns and 5 rows gives 25 tiles of 192
		           // by 192, indexed 0 to 24 row by row.
		           veffectitem = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(LevelStarT, activity, "effect_broke.png", 0, 0,5,5);
		           LevelStarT.load();
	 	       }
 	        }
 	    	catch(Exception ex){
 	    		Debug.e(ex);
 	    	}
    }
    
    public void unloadSplashScreen() {
    	// Only clears the field, without calling unload on its atlas. The next loadSplashScreen
    	// then builds a new atlas for splash.png.
    	splash_region = null;
    }
    /**
     * Unloads and clears every gameplay region, so the next loadMainGameScreen builds all of them
     * again.
     */
    public void unloadMainGameScreen(){
    	// Argument order does not matter, because each region sits alone in its own atlas.
    	unloadTextures(vBgPlay, vhole, vhole2, mBallTextureRegion, mPipeVerticalTextureRegion, mPipeHorizontalTextureRegion, vcolumnblock, vitcoin, vitdaulau, vitnamcham, vittraitim, vwalltop, vwallleft, veffectitem);
    	vBgPlay = null;
    	vhole = null;
    	vhole2 = null;
    	mBallTextureRegion = null;
    	mPipeVerticalTextureRegion = null;
    	mPipeHorizontalTextureRegion = null;
    	vcolumnblock = null;
    	vitcoin = null;
    	vitdaulau = null;
    	vitnamcham = null;
    	vittraitim = null;
    	vwalltop = null;
    	vwallleft = null;
    	veffectitem = null;
    }
    
    /**
     * Frees the atlas behind each region that is set, before an unloader drops its reference.
     */
    private static void unloadTextures(ITextureRegion... pRegions) {
    	// Null entries are skipped, so an unloader can run before its loader, or twice in a row,
    	// without failing.
    	for (ITextureRegion region : pRegions) {
    		if (region != null) {
    			// Unloading frees the whole atlas. Each region has an atlas to itself, so no other
    			// region is affected, and a tiled region loses all its tiles at once.
    			region.getTexture().unload();
    		}
    	}
    }

    /**
     * Clears these fields without unloading their atlases. The splash and menu loaders then create
     * new atlases for them on their next call.
     */
    public void unloadScreenAll() {
    	splash_region = null;
        menu_background_region = null;
        logo = null;
        vGirl = null;
        vPlay = null;
        vMore = null;
    }


    /**
     * Call this once the engine exists and before any load method. A later call replaces the four
     * objects, but regions already built keep their fields set and are not rebuilt with the new
     * texture manager.
     */
    public static void prepareManager(Engine engine, MainActivity activity, Camera camera, VertexBufferObjectManager vbom) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    /**
     * INSTANCE is assigned when the class is initialised, so this never returns null.
     */
    public static ResourcesManager getInstance() {
        return INSTANCE;
    }
}
