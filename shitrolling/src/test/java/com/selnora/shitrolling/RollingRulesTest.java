/*
 * Checks the rules under the play tests, mostly by building screens straight from the SceneManager
 * with a chosen saved level instead of tapping through menus. It covers the clamping of the saved
 * level, the tens and units digit lookup, pipes ending the game outside a frame's update, the goal
 * waiting for every heart, the walls holding the ball, and levels.txt laying out each level. The
 * @Before step starts every test from the menu.
 */
package com.selnora.shitrolling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import com.games.testkit.GameDriver;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the rolling jobs rest on: unlocking, level digits, the win and the level file. */
@RunWith(RobolectricTestRunner.class)
public class RollingRulesTest {
	private GameDriver<MainActivity> game;

	@Before
	public void startAtMenu() {
		game = new GameDriver<>(MainActivity.class);
		game.idle(3);
	}

	/**
	 * Writes the saved level before building the screen, because the screen reads it when built;
	 * the cast relies on the switch taking effect at once.
	 */
	private LevelScence levelScreenWithSaved(int saved) {
		MainActivity.writeIntToSharedPreferences("mlevel", saved);
		SceneManager.getInstance().createLevelScene();
		return (LevelScence) game.scene();
	}

	private MainGameScence gameWithSaved(int saved) {
		MainActivity.writeIntToSharedPreferences("mlevel", saved);
		SceneManager.getInstance().createMainGameScene();
		return (MainGameScence) game.scene();
	}

	@Test
	public void savedLevelsBelowOneOpenLevelOneAndSaveIt() {
		// Both 0 and -4 open level 1 alone and are written back as 1; a saved 7 opens seven of the
		// 20 icons and locks the other 13.
		for (int saved : new int[] { 0, -4 }) {
			Entity grid = levelScreenWithSaved(saved).getChildByIndex(1);
			assertEquals(1, MainActivity.getIntFromSharedPreferences("mlevel"));
			assertEquals(1, RollingJobsTest.sprites(grid, ResourcesManager.vBgLevelIcon).size());
		}
		Entity grid = levelScreenWithSaved(7).getChildByIndex(1);
		assertEquals(7, RollingJobsTest.sprites(grid, ResourcesManager.vBgLevelIcon).size());
		assertEquals(13, RollingJobsTest.sprites(grid, ResourcesManager.mlockedlevelRegion).size());
	}

	@Test
	public void twoDigitLevelsShowTheirTensAndUnitsTiles() {
		LevelScence scene = levelScreenWithSaved(20);
		// A first argument of 1 picks the tens digit and 2 the units: 14 gives 1 and 4, 20 gives 2
		// and 0, 9 has tens 0 and 30 has units 0.
		assertEquals(1, scene.GetElementPossition(1, 14));
		assertEquals(4, scene.GetElementPossition(2, 14));
		assertEquals(2, scene.GetElementPossition(1, 20));
		assertEquals(0, scene.GetElementPossition(2, 20));
		assertEquals(0, scene.GetElementPossition(1, 9));
		assertEquals(0, scene.GetElementPossition(2, 30));
	}

	private void putBallOn(MainGameScence scene, Sprite target) {
		scene.ballSprite.setPosition(target.getX(), target.getY());
		// One 0.05 s step lets the game react to the ball's new spot.
		game.idle(0.05);
	}

	@Test
	public void pipesEndTheGameFromTheUpdateThread() {
		for (int pipe = 0; pipe < 2; pipe++) {
			MainGameScence scene = gameWithSaved(3);
			Sprite hit = RollingJobsTest.sprites(scene, pipe == 0 ? ResourcesManager.mPipeVerticalTextureRegion
					: ResourcesManager.mPipeHorizontalTextureRegion).get(0);
			scene.ballSprite.setPosition(hit.getX(), hit.getY());
			// Two direct updates run with the ball on the pipe; the scene must stay the same until
			// the driver runs the engine again, and only then does game over appear.
			hit.onUpdate(0.016f);
			hit.onUpdate(0.016f);
			assertSame("no screen is built inside a frame's update", scene, game.scene());
			game.idle(0.05);
			assertTrue(game.scene() instanceof GameOverScence);
		}
	}

	@Test
	public void theGoalWinsOnlyOnceEveryHeartIsEaten() {
		MainGameScence scene = gameWithSaved(5);
		List<Sprite> hearts = RollingJobsTest.sprites(scene, ResourcesManager.vittraitim);
		Sprite goal = RollingJobsTest.sprites(scene, ResourcesManager.vhole2).get(0);
		// Level 5 has two hearts; the goal is touched before, between and after eating them, and
		// only the last touch wins.
		assertEquals(2, hearts.size());
		putBallOn(scene, goal);
		putBallOn(scene, hearts.get(0));
		putBallOn(scene, goal);
		assertSame(scene, game.scene());
		assertEquals(1, scene.mHeartEat);
		putBallOn(scene, hearts.get(1));
		putBallOn(scene, goal);
		assertTrue(game.scene() instanceof WinScence);
	}

	@Test
	public void theBallStaysInsideTheWalls() {
		MainGameScence scene = gameWithSaved(1);
		game.tap(1279, 1);
		game.idle(4);
		// Tapping the top-right corner for four seconds leaves the ball at X 1188 and Y 93 rather
		// than at 1279,1.
		assertEquals(1280 - 62 - 30, scene.ballSprite.getX(), 0);
		assertEquals(63 + 30, scene.ballSprite.getY(), 0);
	}

	@Test
	public void eachLineOfTheLevelFileLaysOutItsLevelAndTheSavedLevelIsKeptWithinOneToTwenty() throws IOException {
		List<String> lines = Files.readAllLines(Paths.get("src/main/assets/levels.txt"));
		assertEquals(20, lines.size());
		for (int saved = 0; saved <= 21; saved++) {
			MainGameScence scene = gameWithSaved(saved);
			String[] items = lines.get(Math.min(Math.max(saved, 1), 20) - 1).split(" ");
			int hearts = 0;
			for (int i = 0; i < items.length; i += 3) {
				float x = Float.parseFloat(items[i + 1]), y = Float.parseFloat(items[i + 2]);
				Entity item = items[i].equals("ball") ? scene.ballSprite : itemAt(scene, x, y);
				assertEquals(x, item.getX(), 0);
				assertEquals(y, item.getY(), 0);
				assertEquals(items[i], kindOf(item));
				hearts += items[i].equals("heart") ? 1 : 0;
			}
			// The heart count the loader keeps must equal the hearts listed on the line.
			assertEquals(hearts, ResourcesManager.getInstance().mheartcount);
		}
	}

	private static Entity itemAt(Entity scene, float x, float y) {
		// The search starts at child 5, skipping the first five children; the first child at
		// exactly x,y is taken, and finding none fails the test.
		for (int i = 5; i < scene.getChildCount(); i++) {
			Entity child = scene.getChildByIndex(i);
			if (child.getX() == x && child.getY() == y) {
				return child;
			}
		}
		throw new AssertionError("nothing at " + x + "," + y);
	}

	private static String kindOf(Entity item) {
		Object region = ((Sprite) item).getTextureRegion();
		// A kind needs both the sprite class and its region to match; any other pairing gives "?".
		return item instanceof HeartPickupSprite && region == ResourcesManager.vittraitim ? "heart"
				: item instanceof WinSprite && region == ResourcesManager.vhole2 ? "goal"
				: item instanceof GameOverSprite && region == ResourcesManager.vhole ? "hole"
				: item instanceof GameOverSpriteAlt && region == ResourcesManager.vitdaulau ? "skull"
				: item instanceof GameOverUiSprite && region == ResourcesManager.mPipeVerticalTextureRegion ? "pipe"
				: item instanceof GameOverUiAltSprite && region == ResourcesManager.mPipeHorizontalTextureRegion ? "bar"
				: region == ResourcesManager.mBallTextureRegion ? "ball" : "?";
	}
}
