/*
 * Drives the game through a GameDriver the way a player would, by tapping screen coordinates and
 * letting game time pass. It then checks the scene on show, the sprites it holds, the saved
 * "mlevel" value, the music and the count of loaded textures. The helpers start at the menu, jump
 * into a level and pick out sprites by their texture region.
 */
package com.selnora.shitrolling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.games.testkit.GameDriver;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each job of the rolling game, played through MainActivity's view as a player would. */
@RunWith(RobolectricTestRunner.class)
public class RollingJobsTest {
	private GameDriver<MainActivity> game;

	/**
	 * Three seconds of game time carry the game past the splash to the menu, as
	 * startShowsSplashThenMenuWithMusic checks.
	 */
	private void startAtMenu() {
		game = new GameDriver<>(MainActivity.class);
		game.idle(3);
	}

	/** From the menu, Play and then level 1's icon, which every saved level leaves open. */
	private void playLevel(int level) {
		startAtMenu();
		// The level is saved before the taps, so the level screen that Play opens is built from
		// it.
		MainActivity.writeIntToSharedPreferences("mlevel", level);
		game.tap(800, 200);
		game.tap(390, 515);
	}

	/**
	 * Looks only at direct children and compares regions by identity, keeping child order, so a
	 * sprite nested inside another entity is not found.
	 */
	static List<Sprite> sprites(Entity parent, ITextureRegion region) {
		List<Sprite> sprites = new ArrayList<>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			Entity child = parent.getChildByIndex(i);
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion() == region) {
				sprites.add((Sprite) child);
			}
		}
		return sprites;
	}

	/**
	 * Fails the test unless the game scene is on show, then returns it so its fields can be
	 * checked.
	 */
	private MainGameScence playing() {
		assertTrue(game.scene() instanceof MainGameScence);
		return (MainGameScence) game.scene();
	}

	@Test
	public void startShowsSplashThenMenuWithMusic() {
		game = new GameDriver<>(MainActivity.class);
		assertTrue(game.scene() instanceof SplashScene);
		game.idle(3);
		assertTrue(game.scene() instanceof MainMenuScene);
		List<ITextureRegion> shown = new ArrayList<>();
		for (int i = 0; i < game.scene().getChildCount(); i++) {
			// The cast fails the test if any menu child is not a Sprite.
			shown.add(((Sprite) game.scene().getChildByIndex(i)).getTextureRegion());
		}
		assertEquals(Arrays.asList(ResourcesManager.menu_background_region, ResourcesManager.roller_menu, ResourcesManager.lv_bug,
				ResourcesManager.logo, ResourcesManager.vPlay, ResourcesManager.vMore), shown);
		assertTrue(game.musicPlaying());
	}

	@Test
	public void playOpensTheLevelScreenWithLevelOneOpenOnAFirstRunAndArrowsScroll() {
		startAtMenu();
		game.tap(800, 200);
		assertTrue(game.scene() instanceof LevelScence);
		assertEquals(1, MainActivity.getIntFromSharedPreferences("mlevel"));
		// Child 1 of the level screen is the grid of level icons: one open icon and 19 locked make
		// the 20 levels.
		Entity grid = game.scene().getChildByIndex(1);
		List<Sprite> open = sprites(grid, ResourcesManager.vBgLevelIcon);
		assertEquals(1, open.size());
		assertEquals(19, sprites(grid, ResourcesManager.mlockedlevelRegion).size());
		Sprite highlight = sprites(grid, ResourcesManager.vBgLevel).get(0);
		assertEquals(open.get(0).getSceneX(), highlight.getSceneX(), 0);
		assertEquals(open.get(0).getSceneY(), highlight.getSceneY(), 0);

		// The grid's Y is checked rather than the icons, since the arrows move the grid as a
		// whole.
		game.tap(1140, 438);
		assertEquals(560, grid.getY(), 0);
		game.tap(265, 438);
		game.tap(265, 438);
		assertEquals(440, grid.getY(), 0);
	}

	@Test
	public void anOpenLevelStartsTheGameOnTheSavedLevel() {
		playLevel(3);
		MainGameScence scene = playing();
		assertEquals(640, scene.ballSprite.getX(), 0);
		assertEquals(360, scene.ballSprite.getY(), 0);
		assertEquals(1, ResourcesManager.getInstance().mheartcount);
		assertEquals(1, sprites(scene, ResourcesManager.vhole).size());
		assertEquals(1, sprites(scene, ResourcesManager.vitdaulau).size());
	}

	@Test
	public void theBallEatsHeartsWinsAtTheGoalOnlyAfterThemAndHazardsEndTheGame() {
		playLevel(2);
		MainGameScence scene = playing();
		// Tapping the goal first moves the ball onto it at X 1100, but the level stays open
		// because level 2's heart is still uneaten.
		game.tap(1100, 360);
		game.idle(3);
		assertEquals(1100, scene.ballSprite.getX(), 0);
		assertSame("the goal waits for the heart", scene, game.scene());

		game.tap(640, 560);
		// Polls in 0.05 s steps until the heart counter changes, then takes one more step before
		// the checks.
		while (scene.mHeartEat == 0) {
			game.idle(0.05);
		}
		game.idle(0.05);
		assertEquals(Arrays.asList(), sprites(scene, ResourcesManager.vittraitim));
		// The heart is replaced by an animated effect at its spot, 640,560, and the effect has
		// left the scene two seconds later.
		Sprite effect = sprites(scene, ResourcesManager.veffectitem).get(0);
		assertTrue(effect instanceof AnimatedSprite);
		assertEquals(640, effect.getX(), 0);
		assertEquals(560, effect.getY(), 0);
		game.idle(2);
		assertNull(effect.getParent());

		game.tap(1100, 360);
		game.idle(3);
		assertTrue(game.scene() instanceof WinScence);
		// Winning level 2 saves 3, one past the level just won.
		assertEquals(3, MainActivity.getIntFromSharedPreferences("mlevel"));

		playLevel(3);
		// Each of the four taps sends the ball into a different hazard; the tap at 930,200 on the
		// game-over screen retries, and the next pass's playing() checks that the game is back.
		for (float[] hazard : new float[][] { { 640, 580 }, { 640, 140 }, { 300, 360 }, { 980, 360 } }) {
			playing();
			game.tap(hazard[0], hazard[1]);
			game.idle(2);
			assertTrue(game.scene() instanceof GameOverScence);
			game.tap(930, 200);
		}
	}

	@Test
	public void retryReplaysTheLevelAndNextOpensTheLevelScreenOnTheNextLevel() {
		playLevel(3);
		game.tap(640, 580);
		game.idle(2);
		assertTrue(game.scene() instanceof GameOverScence);
		game.tap(930, 200);
		assertEquals(640, playing().ballSprite.getX(), 0);
		assertEquals(1, sprites(game.scene(), ResourcesManager.vhole).size());
		assertEquals(3, MainActivity.getIntFromSharedPreferences("mlevel"));
		// Texture count after a retry, compared at the end after a win, the level screen and a new
		// game.
		int loaded = game.texturesLoaded();

		game.tap(300, 580);
		game.idle(2);
		game.tap(980, 140);
		game.idle(3);
		assertTrue(game.scene() instanceof WinScence);
		assertEquals(4, MainActivity.getIntFromSharedPreferences("mlevel"));
		game.tap(930, 200);
		assertTrue(game.scene() instanceof LevelScence);
		Entity grid = game.scene().getChildByIndex(1);
		List<Sprite> open = sprites(grid, ResourcesManager.vBgLevelIcon);
		// A saved level of 4 opens icons 1 to 4, and the highlight sits on the fourth.
		assertEquals(4, open.size());
		assertEquals(open.get(3).getSceneX(), sprites(grid, ResourcesManager.vBgLevel).get(0).getSceneX(), 0);
		game.tap(390, 515);
		playing();
		assertEquals("each screen left unloads its textures", loaded, game.texturesLoaded());
	}

	@Test
	public void backKeyLeavesEveryScreenWhereItIsAndMusicFollowsTheActivity() {
		game = new GameDriver<>(MainActivity.class);
		game.assertBackKeepsScreen(SplashScene.class);
		game.idle(3);
		game.assertBackKeepsScreen(MainMenuScene.class);
		game.tap(800, 200);
		game.assertBackKeepsScreen(LevelScence.class);
		game.tap(390, 515);
		game.assertBackKeepsScreen(MainGameScence.class);
		game.tap(1100, 360);
		game.idle(3);
		game.assertBackKeepsScreen(WinScence.class);
		// The game-over screen is built straight from the SceneManager rather than reached through
		// play.
		SceneManager.getInstance().createGameOverScene();
		game.assertBackKeepsScreen(GameOverScence.class);

		game.pause();
		assertFalse(game.musicPlaying());
		game.resume();
		assertTrue(game.musicPlaying());
	}
}
