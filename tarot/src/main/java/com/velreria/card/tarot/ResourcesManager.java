/*
 * Loads the game's images and fonts from the gfx/ assets into AndEngine textures and keeps them in
 * static fields that scene code reads directly. A single static instance holds the engine,
 * activity, camera and vertex buffer manager that those loads need. prepareManager must run first,
 * since every loader reads the activity or engine it stores. Each screen has a loader, and several
 * loaders build the same shared fields, so the screen that loads first sets a field's atlas size,
 * font size or tile layout.
 */
package com.velreria.card.tarot;

import android.graphics.Typeface;
import android.util.Log;

import com.google.android.gms.ads.InterstitialAd;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Holds every texture region and font as a static field, where null means not yet loaded. Each
 * load method builds only the fields that are still null, so calling it again reuses what exists.
 * The unload methods clear references, so the next load rebuilds those fields; the over and game
 * screens' also unload the atlases behind them.
 */
public class ResourcesManager {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	public static InterstitialAd interstitial;
	/**
	 * Created eagerly when the class loads; every static method reaches the engine context through
	 * this one object.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	/**
	 * Bilinear filtering smooths each texture when sprites draw it larger or smaller than its
	 * pixel size; every atlas in this class uses it.
	 */
	private static final TextureOptions mTransparentTextureOption = TextureOptions.BILINEAR;
	private static final TextureOptions mTransparentTextureOption2 = TextureOptions.BILINEAR;
	// splash
	public static TextureRegion splash_region = null;
	public static TextureRegion menu_background_region = null;
	public static TextureRegion logo = null;
	public static TextureRegion vGirl = null;
	public static TextureRegion vCard = null;
	public static TextureRegion vMore = null;

	public static TextureRegion vBgLevel = null;
	public static TextureRegion vIconLevel = null;

	public static TextureRegion vLoading = null;

	// menu
	public static TextureRegion roller_menu = null;
	public static TextureRegion lv_bug = null;
	public static TextureRegion roller_gameover = null;
	public static TextureRegion roller_win = null;

	public static TextureRegion vBgPlay = null;

	public static TextureRegion vhole = null;
	public static TextureRegion vhole2 = null;
	public static TextureRegion mBallTextureRegion = null;
	public static TextureRegion mPipeVerticalTextureRegion = null;
	public static TextureRegion mPipeHorizontalTextureRegion = null;

	public static TextureRegion vcolumnblock = null;

	public static TextureRegion vitdaulau = null;
	public static TextureRegion vittraitim = null;
	public static TextureRegion vitnamcham = null;
	public static TextureRegion vitcoin = null;

	public static TextureRegion vwalltop = null;
	public static TextureRegion vwallleft = null;

	public static TiledTextureRegion veffectitem = null;

	public static TextureRegion mtxtgameoverRegion = null;
	public static TextureRegion mbtnextRegion = null;
	public static TextureRegion mbtreplayRegion = null;
	public static TextureRegion mbtretryRegion = null;

	public static TextureRegion mtxtwinRegion = null;

	public static TextureRegion vbtchoose = null;
	public static TextureRegion vbtback = null;

	public static TiledTextureRegion vcardlist = null;
	public static TiledTextureRegion vcardlist2 = null;
	public static TiledTextureRegion vflag = null;

	public static TiledTextureRegion menuLevelStarTTR = null;
	public static TextureRegion vBgLevelIcon = null;
	public static TextureRegion mlockedlevelRegion = null;
	public static TextureRegion mnext_levelRegion = null;
	public static TextureRegion mback_levelRegion = null;
	public static TextureRegion mlv_bg = null;
	public static TextureRegion mlv_khungcontent = null;
	

	public static int mCardNumber1 = 0;
	public static int mCardNumber2 = 0;
	public static int mCardNumber3 = 0;
	public static int mCardNumber4 = 0;
	public static int mCurrentCardNumber = 0;
	public static int mChooseCardNumber = 0;

	// game font
	public static Font fontDefault32Bold = null;
	public static Font fontDefault45Bold = null;

	/**
	 * engine, activity, camera and vbom stay null until prepareManager sets them; the loaders
	 * dereference activity and engine, so a loader called before that fails at its first atlas.
	 */
	public Engine engine = null;
	public MainActivity activity = null;
	public Camera camera = null;
	public VertexBufferObjectManager vbom = null;
	public int mScencecount = 1;

	// Prepare to create menu scene
	public void loadMenuResources() {
		loadMenuGraphics();
		loadMenuAudio();
	}

	private void loadMenuGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	}

	private void loadMenuAudio() {

	}

	// -------------------------------------------------------
	// SPLASH SCENE RESOURCES
	// ----------------------------------------------------------
	public void loadSplashScreen() {
		// The base path is static state shared by the factory, so each loader sets it again before
		// resolving names such as bg.png under gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		try {
			// Each image gets its own atlas with the asset placed at 0,0, so the atlas width and
			// height must be at least the image's size. Atlas sizes for this field differ between
			// loaders: 576x1024 here and in loadOverScreen, 720x1280 in loadLevelScreen.
			// Whichever loader first finds the field null decides.
			if (menu_background_region == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						getInstance().activity.getTextureManager(), 576, 1024, // width
																				// height
						mTransparentTextureOption);
				// The whole bg.png becomes the region, placed at the atlas origin; load() then
				// hands the atlas to the texture manager so sprites can draw it.
				menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, getInstance().activity, "bg.png", 0, 0);
				splashTextureAtlas.load();
			}

			if (vLoading == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						getInstance().activity.getTextureManager(), 299, 55, // width
																				// height
						mTransparentTextureOption);
				vLoading = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(splashTextureAtlas,
								getInstance().activity, "loading.png", 0, 0);
				splashTextureAtlas.load();
			}

			if (vCard == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						getInstance().activity.getTextureManager(), 190, 291, // width
																				// height
						mTransparentTextureOption);
				vCard = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						splashTextureAtlas, getInstance().activity,
						"card.png", 0, 0);
				splashTextureAtlas.load();
			}

			if (vbtchoose == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						getInstance().activity.getTextureManager(), 195, 58, // width
																				// height
						mTransparentTextureOption);
				vbtchoose = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(splashTextureAtlas,
								getInstance().activity, "btchoose.png", 0, 0);
				splashTextureAtlas.load();
			}

			// vBgPlay also comes from bg.png but in its own atlas, separate from
			// menu_background_region, so unloading one screen's background leaves the other
			// loaded.
			if (vBgPlay == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						getInstance().activity.getTextureManager(), 576, 1024, // width
																				// height
						mTransparentTextureOption);
				vBgPlay = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(splashTextureAtlas,
								getInstance().activity, "bg.png", 0, 0);
				splashTextureAtlas.load();
			}

			if (vbtback == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						getInstance().activity.getTextureManager(), 195, 58, // width
																				// height
						mTransparentTextureOption);
				vbtback = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(splashTextureAtlas,
								getInstance().activity, "btback.png", 0, 0);
				splashTextureAtlas.load();
			}

			if (vcardlist == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						getInstance().activity.getTextureManager(), 780, 1024, // width
																				// height
						mTransparentTextureOption);

				// createTiledFromAsset cuts the image into 5 columns by 4 rows, 20 frames; if
				// item1.png fills its 780x1024 atlas, each frame is 156x256. loadMainGameScreen
				// builds this field from a 10x4 sheet instead, so whichever of the two runs first
				// fixes the frame count.
				vcardlist = BitmapTextureAtlasTextureRegionFactory
						.createTiledFromAsset(splashTextureAtlas,
								getInstance().activity, "item1.png", 0, 0, 5, 4);
				splashTextureAtlas.load();
			}

			if (vcardlist2 == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						getInstance().activity.getTextureManager(), 780, 1024, // width
																				// height
						mTransparentTextureOption);

				// A second 20-frame sheet with the same 5x4 layout, returned by getResourceItem
				// for values above 19.
				vcardlist2 = BitmapTextureAtlasTextureRegionFactory
						.createTiledFromAsset(splashTextureAtlas,
								getInstance().activity, "item2.png", 0, 0, 5, 4);
				splashTextureAtlas.load();
			}

			if (vflag == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						getInstance().activity.getTextureManager(), 120, 60, // width
																				// height
						mTransparentTextureOption);

				// Two frames side by side; with flag.png filling the 120x60 atlas, each frame is
				// 60x60.
				vflag = BitmapTextureAtlasTextureRegionFactory
						.createTiledFromAsset(splashTextureAtlas,
								getInstance().activity, "flag.png", 0, 0, 2, 1);
				splashTextureAtlas.load();
			}

			if (fontDefault32Bold == null) {
				// Built at size 25 with antialiasing, in white, on a 512x512 glyph texture;
				// loadMainGameScreen builds the same field at size 23 on 256x256, so the first of
				// the two to run decides its look.
				fontDefault32Bold = FontFactory.create(getInstance().engine
						.getFontManager(), getInstance().engine
						.getTextureManager(), 512, 512, Typeface.create(
						Typeface.DEFAULT, Typeface.NORMAL), 25, true,
						org.andengine.util.adt.color.Color.WHITE_ARGB_PACKED_INT);
				fontDefault32Bold.load();
			}

			if (fontDefault45Bold == null) {
				// Size 32, otherwise built like the font above; no other loader here creates it.
				fontDefault45Bold = FontFactory.create(getInstance().engine
						.getFontManager(), getInstance().engine
						.getTextureManager(), 512, 512, Typeface.create(
						Typeface.DEFAULT, Typeface.NORMAL), 32, true,
						org.andengine.util.adt.color.Color.WHITE_ARGB_PACKED_INT);
				fontDefault45Bold.load();
			}

		} catch (Exception e) {
			// Any failure logs the exception and then ends the process; the other loaders only log
			// and return, leaving every field not yet reached as it was.
			Debug.e(e);
			Log.v("DES", e.getMessage());
			System.exit(0);
		}
	}

	/**
	 * Builds the background plus the game-over and win images and buttons, each in its own atlas.
	 */
	public void loadOverScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		try {

			if (menu_background_region == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						activity.getTextureManager(), 576, 1024, // width height
						mTransparentTextureOption);
				menu_background_region = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(splashTextureAtlas, activity,
								"bg.png", 0, 0);
				splashTextureAtlas.load();
			}

			// A 962x720 atlas for gameover_angry.png; the buttons below share one size, 409x158,
			// each still in its own atlas.
			if (roller_gameover == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						activity.getTextureManager(), 962, 720, // width height
						mTransparentTextureOption);
				roller_gameover = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(splashTextureAtlas, activity,
								"gameover_angry.png", 0, 0);
				splashTextureAtlas.load();
			}

			if (roller_win == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						activity.getTextureManager(), 768, 720, // width height
						mTransparentTextureOption);
				roller_win = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(splashTextureAtlas, activity,
								"win_roller.png", 0, 0);
				splashTextureAtlas.load();
			}

			if (mtxtgameoverRegion == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						activity.getTextureManager(), 665, 449, // width height
						mTransparentTextureOption);
				mtxtgameoverRegion = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(splashTextureAtlas, activity,
								"txtgameover.png", 0, 0);
				splashTextureAtlas.load();
			}

			if (mbtnextRegion == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						activity.getTextureManager(), 409, 158, // width height
						mTransparentTextureOption);
				mbtnextRegion = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(splashTextureAtlas, activity,
								"btnext.png", 0, 0);
				splashTextureAtlas.load();
			}

			if (mbtreplayRegion == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						activity.getTextureManager(), 409, 158, // width height
						mTransparentTextureOption);
				mbtreplayRegion = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(splashTextureAtlas, activity,
								"btreplay.png", 0, 0);
				splashTextureAtlas.load();
			}

			if (mtxtwinRegion == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						activity.getTextureManager(), 564, 332, // width height
						mTransparentTextureOption);
				mtxtwinRegion = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(splashTextureAtlas, activity,
								"txtwin.png", 0, 0);
				splashTextureAtlas.load();
			}

			if (mbtretryRegion == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						activity.getTextureManager(), 409, 158, // width height
						mTransparentTextureOption);
				mbtretryRegion = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(splashTextureAtlas, activity,
								"btretry.png", 0, 0);
				splashTextureAtlas.load();
			}

		} catch (Exception e) {
			// Errors are only logged, so a failed asset leaves its own field and every field after
			// it in this list unchanged, which may mean null.
			Debug.e(e);
		}
	}

	/**
	 * The atlases are unloaded and the references dropped. menu_background_region is shared with
	 * the splash and level loaders, so clearing it here makes the next of those rebuild it with its
	 * own atlas size.
	 */
	public void UnloadOverScreen() {
		// Atlases are released first, while the regions still point at them; null entries in the
		// list are skipped.
		unloadTextures(mbtretryRegion, mtxtwinRegion, mbtreplayRegion, mbtnextRegion,
				mtxtgameoverRegion, roller_win, roller_gameover, menu_background_region);

		mbtretryRegion = null;
		mtxtwinRegion = null;
		mbtreplayRegion = null;
		mbtnextRegion = null;
		mtxtgameoverRegion = null;
		roller_win = null;
		roller_gameover = null;
		menu_background_region = null;
	}

	/**
	 * Builds the background, card and choose button for the level screen. vCard's atlas here is
	 * 238x365, against 190x291 in loadSplashScreen, so as with the background the first loader to
	 * find it null sets the size.
	 */
	public void loadLevelScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		try {
			if (menu_background_region == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						activity.getTextureManager(), 720, 1280, // width height
						mTransparentTextureOption);
				menu_background_region = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(splashTextureAtlas, activity,
								"bg.png", 0, 0);
				splashTextureAtlas.load();
			}

			if (vCard == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						activity.getTextureManager(), 238, 365, // width
																// height
						mTransparentTextureOption);
				vCard = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						splashTextureAtlas, activity, "card.png", 0, 0);
				splashTextureAtlas.load();
			}

			if (vbtchoose == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						activity.getTextureManager(), 195, 58, // width
																// height
						mTransparentTextureOption);
				vbtchoose = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(splashTextureAtlas, activity,
								"btchoose.png", 0, 0);
				splashTextureAtlas.load();
			}
		} catch (Exception e) {
			// Logged only; the fields already built stay set.
			Debug.e(e);
		}

	}

	/**
	 * Drops references without unloading any atlas. loadLevelScreen fills none of these fields, so
	 * the background, vCard and vbtchoose that it built stay set and the next loadLevelScreen
	 * reuses them.
	 */
	public void UnloadLevelScreen() {
		mlv_khungcontent = null;
		mlv_bg = null;
		mback_levelRegion = null;
		mnext_levelRegion = null;
		mlockedlevelRegion = null;
		menuLevelStarTTR = null;
		vBgLevelIcon = null;
		vIconLevel = null;
		vBgLevel = null;
	}

	/**
	 * Builds the play background, back button, card sheet and small font, skipping any already
	 * built; loadSplashScreen fills all four, so after it this method creates nothing.
	 */
	public void loadMainGameScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		try {
			if (vBgPlay == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						activity.getTextureManager(), 576, 1024, // width
																	// height
						mTransparentTextureOption);
				vBgPlay = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(splashTextureAtlas, activity,
								"bg.png", 0, 0);
				splashTextureAtlas.load();
			}

			if (vbtback == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						activity.getTextureManager(), 195, 58, // width
																// height
						mTransparentTextureOption);
				vbtback = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(splashTextureAtlas, activity,
								"btback.png", 0, 0);
				splashTextureAtlas.load();
			}

			if (vcardlist == null) {
				BitmapTextureAtlas splashTextureAtlas = new BitmapTextureAtlas(
						activity.getTextureManager(), 1560, 1024, // width
																	// height
						mTransparentTextureOption);

				// Ten columns by four rows, 40 frames; if cardlist.png fills the 1560x1024 atlas,
				// each frame is 156x256, the same frame size as the 5x4 sheets.
				vcardlist = BitmapTextureAtlasTextureRegionFactory
						.createTiledFromAsset(splashTextureAtlas, activity,
								"cardlist.png", 0, 0, 10, 4);
				splashTextureAtlas.load();
			}

			if (fontDefault32Bold == null) {
				fontDefault32Bold = FontFactory.create(engine.getFontManager(),
						engine.getTextureManager(), 256, 256, Typeface.create(
								Typeface.DEFAULT, Typeface.NORMAL), 23, true,
						org.andengine.util.adt.color.Color.WHITE_ARGB_PACKED_INT);
				fontDefault32Bold.load();
			}

		} catch (Exception e) {
			Debug.e(e);
		}
	}

	// ---------------------------------------------
	// GAME GRAPHICS
	// ---------------------------------------------

	public static MainActivity getActivity() {
		// Null until prepareManager has run.
		return getInstance().activity;
	}

	public static TiledTextureRegion getResourceItem(int pvalue) {
		// A value of 19 or less picks the first sheet and anything larger picks the second: for
		// example, 19 returns vcardlist and 20 returns vcardlist2. Negative values also return
		// vcardlist. Either result is null if no loader built that sheet.
		if (pvalue <= 19) {
			return vcardlist;
		}
		return vcardlist2;

	}

	public void unloadSplashScreen() {
		// Clears only splash_region and unloads no atlas.
		getInstance().splash_region = null;
	}

	public void unloadMainGameScreen() {
		// Atlases are released before the fields are nulled. Of these fields, only vBgPlay is
		// built by the loaders in this class; the others arrive as null and are skipped. vbtback,
		// vcardlist and fontDefault32Bold stay loaded, so the next loadMainGameScreen rebuilds
		// only vBgPlay.
		unloadTextures(vBgPlay, vhole, vhole2, mBallTextureRegion, mPipeVerticalTextureRegion,
				mPipeHorizontalTextureRegion, vcolumnblock, vitcoin, vitdaulau, vitnamcham,
				vittraitim, vwalltop, vwallleft, veffectitem);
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
	 * Frees the atlas behind each region that is set, before an unload method drops its reference.
	 */
	private static void unloadTextures(ITextureRegion... pRegions) {
		for (ITextureRegion region : pRegions) {
			if (region != null) {
				// getTexture returns the atlas the region was cut from; each loader here gives
				// every region its own atlas, so this frees just that one image.
				region.getTexture().unload();
			}
		}
	}

	/**
	 * Drops six references without unloading their atlases; the next loader that needs vCard or
	 * the background rebuilds it in a new atlas.
	 */
	public void unloadScreenAll() {

		getInstance().splash_region = null;
		getInstance().menu_background_region = null;
		getInstance().logo = null;

		getInstance().vGirl = null;
		getInstance().vCard = null;
		getInstance().vMore = null;
	}

	public static void prepareManager(Engine pengine, MainActivity pactivity,
			Camera pcamera, VertexBufferObjectManager pvbom) {
		// Must run before any loader and before SFXManager is first used, since both read these
		// fields through getInstance().
		getInstance().engine = pengine;
		getInstance().activity = pactivity;
		getInstance().camera = pcamera;
		getInstance().vbom = pvbom;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}
}
