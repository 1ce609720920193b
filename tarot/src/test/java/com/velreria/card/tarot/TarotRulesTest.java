/*
 * Checks the rules the jobs rely on: the draw avoids every card a slot holds, randInt covers both
 * ends of its range, card numbers map to a sheet and tile, and getStringGame looks up text by slot
 * and language.
 */
package com.velreria.card.tarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.games.testkit.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the tarot jobs rest on: the draw, the card numbers and the language strings. */
@RunWith(RobolectricTestRunner.class)
public class TarotRulesTest {

	@Test
	public void theDrawNeverGivesACardThatASlotHolds() {
		// An activity is started so that the level scene can be built and tapped.
		GameDriver<MainActivity> game = new GameDriver<>(MainActivity.class);
		ResourcesManager.mCardNumber2 = 1;
		ResourcesManager.mCardNumber3 = 20;
		ResourcesManager.mCardNumber4 = 38;
		// With mCurrentCardNumber at 1 the draw lands in mCardNumber1, which each round empties
		// first.
		ResourcesManager.mCurrentCardNumber = 1;
		for (int i = 0; i < 200; i++) {
			ResourcesManager.mCardNumber1 = 0;
			SceneManager.getInstance().createLevelScene();
			// Raises a card, then taps Choose.
			game.tap(472, 320);
			game.tap(288, 88);
			int drawn = ResourcesManager.mCardNumber1;
			assertEquals(drawn, ResourcesManager.mChooseCardNumber);
			for (int held : new int[] { 1, 20, 38 }) {
				assertNotEquals(held, drawn);
			}
		}
	}

	@Test
	public void randIntReachesBothEnds() {
		int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
		for (int i = 0; i < 3000; i++) {
			int value = ulitities.randInt(1, 38);
			min = Math.min(min, value);
			max = Math.max(max, value);
		}
		// Both bounds must turn up, so 38 is inclusive.
		assertEquals(1, min);
		assertEquals(38, max);
	}

	@Test
	public void cardNumbersPickTheSheetAndTile() {
		// The activity is started so that ResourcesManager holds its loaded regions.
		new GameDriver<>(MainActivity.class);
		// Cards 1 to 19 use the first sheet at their own number as the tile. Cards 20 to 38 use
		// the second sheet at number − 20, so 38 gives 18.
		assertSame(ResourcesManager.vcardlist, ResourcesManager.getResourceItem(19));
		assertSame(ResourcesManager.vcardlist2, ResourcesManager.getResourceItem(20));
		assertEquals(19, ulitities.getNumberItem(19));
		assertEquals(0, ulitities.getNumberItem(20));
		assertEquals(18, ulitities.getNumberItem(38));
	}

	@Test
	public void languageStringsFollowTheSlotAndTheLanguage() {
		// Slots 1 to 5 take language 0 for English and 1 for Vietnamese; a slot or language
		// outside that gives "".
		assertEquals("Money", ulitities.getStringGame(4, 0));
		assertEquals("Tiền Bạc", ulitities.getStringGame(4, 1));
		assertEquals("Chọn 1 lá bài sau đó ấn 'Choose'", ulitities.getStringGame(5, 1));
		assertEquals("", ulitities.getStringGame(6, 0));
		assertEquals("", ulitities.getStringGame(1, 2));
	}
}
