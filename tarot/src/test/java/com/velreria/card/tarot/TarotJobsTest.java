/*
 * Drives MainActivity through GameDriver taps and checks what each screen shows: the scene's
 * class, its direct Text children, and the region and tile of its TiledSprite children by index.
 * The four card slots are static fields of ResourcesManager, so a value set by one test or one
 * activity is still there in the next. Tests that need a held card set a slot before starting.
 */
package com.velreria.card.tarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.games.testkit.GameDriver;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Each job of the tarot game, played through MainActivity's view as a player would. */
@RunWith(RobolectricTestRunner.class)
public class TarotJobsTest {
	private GameDriver<MainActivity> game;

	/**
	 * The slots are static and outlive each test, so they are zeroed here; 0 is the value the menu
	 * shows as an empty card back.
	 */
	@Before
	public void emptySlots() {
		ResourcesManager.mCardNumber1 = ResourcesManager.mCardNumber2 = ResourcesManager.mCardNumber3 = ResourcesManager.mCardNumber4 = 0;
	}

	/**
	 * Three seconds of game time carry the splash over to the menu, as the first test asserts.
	 */
	private void startAtMenu() {
		game = new GameDriver<>(MainActivity.class);
		game.idle(3);
	}

	/**
	 * Only direct children are read, in child order; a Text nested deeper is not collected.
	 */
	static List<String> texts(Entity scene) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i) instanceof Text) {
				texts.add(((Text) scene.getChildByIndex(i)).getText().toString());
			}
		}
		return texts;
	}

	/**
	 * Throws ClassCastException if the child at that index is not a TiledSprite.
	 */
	private TiledSprite tiled(int childIndex) {
		return (TiledSprite) game.scene().getChildByIndex(childIndex);
	}

	@Test
	public void startShowsSplashThenMenuWithMusic() {
		game = new GameDriver<>(MainActivity.class);
		assertTrue(game.scene() instanceof SplashScene);
		game.idle(3);
		assertTrue(game.scene() instanceof MainMenuScene);
		assertTrue(game.musicPlaying());
	}

	@Test
	public void menuShowsFourCardBacksAndAnEmptySlotOpensTheChooseScreen() {
		startAtMenu();
		assertEquals(Arrays.asList("Love", "Health", "Glory", "Money"), texts(game.scene()));
		// The card backs sit at odd child indexes, after each slot's label.
		for (int slot : new int[] { 1, 3, 5, 7 }) {
			assertSame(ResourcesManager.vcardlist, tiled(slot).getTiledTextureRegion());
			assertEquals(0, tiled(slot).getCurrentTileIndex());
		}
		game.tap(388, 362);
		assertTrue(game.scene() instanceof LevelScence);
		assertEquals(Arrays.asList("Select a card then click 'Choose'"), texts(game.scene()));
	}

	@Test
	public void chooseScreenRaisesOneCardAndDrawsIntoTheTappedSlot() {
		// Slot 1 holds card 7, so the draw checked below must not give 7.
		ResourcesManager.mCardNumber1 = 7;
		startAtMenu();
		// This point is the third slot, the one that mCardNumber3 and "Glory" belong to.
		game.tap(188, 712);
		Entity card1 = game.scene().getChildByIndex(2), card2 = game.scene().getChildByIndex(3);
		game.tap(288, 88);
		assertTrue("Choose with no card raised does nothing", game.scene() instanceof LevelScence);
		// Tapping a card lifts it from y 320 to 420, and tapping it at its new height puts it
		// back. Raising a second card lowers the first, so only one is up at a time.
		game.tap(88, 320);
		assertEquals(420, card1.getY(), 0);
		game.tap(88, 420);
		assertEquals(320, card1.getY(), 0);
		game.tap(88, 320);
		game.tap(184, 320);
		assertEquals(320, card1.getY(), 0);
		assertEquals(420, card2.getY(), 0);
		game.tap(288, 88);

		// Choose fills the tapped third slot with a card from 1 to 38 that no other slot holds.
		int drawn = ResourcesManager.mCardNumber3;
		assertTrue(drawn >= 1 && drawn <= 38 && drawn != 7);
		assertEquals(7, ResourcesManager.mCardNumber1);
		assertTrue(game.scene() instanceof MainGameScence);
		assertSame(ResourcesManager.getResourceItem(drawn), tiled(1).getTiledTextureRegion());
		assertEquals(ulitities.getNumberItem(drawn), tiled(1).getCurrentTileIndex());
		assertEquals(Arrays.asList("Glory"), texts(game.scene()));
	}

	@Test
	public void backFromTheCardViewShowsTheHeldCardWhichOpensAgainWithoutANewDraw() {
		// Card 25 is on the second sheet at tile 25 − 20 = 5, which is what the menu and the card
		// view both show.
		ResourcesManager.mCardNumber3 = 25;
		startAtMenu();
		assertSame(ResourcesManager.vcardlist2, tiled(5).getTiledTextureRegion());
		assertEquals(5, tiled(5).getCurrentTileIndex());
		game.tap(188, 712);
		assertTrue(game.scene() instanceof MainGameScence);
		assertSame(ResourcesManager.vcardlist2, tiled(1).getTiledTextureRegion());
		assertEquals(5, tiled(1).getCurrentTileIndex());
		// Opening a held slot shows its card again rather than drawing a new one.
		assertEquals(25, ResourcesManager.mCardNumber3);
		game.tap(288, 88);
		assertTrue(game.scene() instanceof MainMenuScene);
		assertEquals(5, tiled(5).getCurrentTileIndex());
		// The count taken on the menu must match the count after a round trip through the card
		// view.
		int loaded = game.texturesLoaded();
		game.tap(188, 712);
		game.tap(288, 88);
		assertEquals("leaving the card view unloads its textures", loaded, game.texturesLoaded());
	}

	@Test
	public void settingsSwitchTheLanguageAndTheChoiceHoldsAfterARestart() {
		startAtMenu();
		game.tap(288, 60);
		assertTrue(game.scene() instanceof SettingScence);
		// The Vietnamese button shows a toast, relabels the slots and sets the flag sprite at
		// child 9 to tile 1.
		game.tap(388, 512);
		assertEquals("Thay đổi ngon ngữ thành Tiếng Việt!", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Tình Yêu", "Sức Khỏe", "Công Danh", "Tiền Bạc"), texts(game.scene()));
		assertEquals(1, tiled(9).getCurrentTileIndex());

		// The language choice survives a new activity, and leaving settings keeps it.
		game.restart();
		game.idle(3);
		assertEquals("Tình Yêu", texts(game.scene()).get(0));
		game.tap(288, 60);
		game.tap(288, 88);
		assertTrue(game.scene() instanceof MainMenuScene);
		assertEquals("Tình Yêu", texts(game.scene()).get(0));

		game.tap(288, 60);
		game.tap(188, 512);
		assertEquals("Setting language to English!", ShadowToast.getTextOfLatestToast());
		assertEquals("Love", texts(game.scene()).get(0));
		assertEquals(0, tiled(9).getCurrentTileIndex());
	}

	@Test
	public void backKeyLeavesEveryScreenWhereItIsAndMusicFollowsTheActivity() {
		game = new GameDriver<>(MainActivity.class);
		game.assertBackKeepsScreen(SplashScene.class);
		game.idle(3);
		game.assertBackKeepsScreen(MainMenuScene.class);
		game.tap(288, 60);
		game.assertBackKeepsScreen(SettingScence.class);
		game.tap(288, 88);
		game.tap(188, 362);
		game.assertBackKeepsScreen(LevelScence.class);
		// A card must be raised before Choose can open the card view.
		game.tap(88, 320);
		game.tap(288, 88);
		game.assertBackKeepsScreen(MainGameScence.class);

		// Music stops on pause and starts again on resume.
		game.pause();
		assertFalse(game.musicPlaying());
		game.resume();
		assertTrue(game.musicPlaying());
	}
}
