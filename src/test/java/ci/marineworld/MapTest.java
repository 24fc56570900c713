/*
 * Uses the menu's play button to reach the world map, then checks how the boat sails, the halts
 * where it stops and unlocks levels, the marker taps, and the progress saved across a pause. A
 * fresh launch is faked with freshProcess and start: the statics are cleared and a new activity
 * must restore them from its preferences.
 */
package ci.marineworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import org.junit.Test;

/** The world map, entering a level, saving and restoring progress. */
public class MapTest extends GameTestBase {

	static final int MARKER = Color.parseColor("#FFB300");

	@Test
	public void boatSailsToHaltOneAndUnlocksPacificOcean() throws Exception {
		toMenu();
		pressMenuButton(0);
		// One frame builds the level list; twelve more must move the boat and leave path points
		// while level 0 is still locked.
		frames(1);
		Level pacific = MainPage.levelList.get(0);
		float startX = MainPage.pX;
		frames(12);
		assertFalse(pacific.isLevelLockStatus());
		assertTrue("the boat sails", MainPage.pX != startX);
		assertTrue("leaving a dotted path", MainPage.pathPoints.size() > 0);
		playUntil(pacific::isLevelLockStatus);
		// At halt index 1 the halt counter reads 2, the boat is stopped and level 0 is selected;
		// five more frames must not move it.
		assertEquals(2, MainPage.haltNumber);
		assertTrue(MainPage.stop);
		assertEquals(0, MainPage.levelSelect);
		Mypoint halt = game.mainPage.halts.get(1);
		assertEquals(halt.getX(), MainPage.pX, 1);
		assertEquals(halt.getY(), MainPage.pY, 1);
		frames(5);
		assertEquals("the boat stops", halt.getX(), MainPage.pX, 1);
		assertTrue("the marker shows", shows(pacific.top.getX() + 5, (pacific.top.getY() + pacific.down.getY()) / 2, MARKER));
		activity.onBackPressed();
		assertTrue(GameCanvas.isGameMainPageEnabled);
		assertFalse(GameCanvas.isMainPageEnabled);
	}

	@Test
	public void eachClearedLevelSendsTheBoatOnToTheNextLevelsHalt() throws Exception {
		toMapWithLevelUnlocked(0);
		// Index in game.mainPage.halts where the boat must stop to unlock each level; entry 0 is
		// level 0's halt, 1, which the loop does not use.
		int[] halts = { 1, 3, 6, 9, 15 };
		for (int level = 1; level < 5; level++) {
			MainPage.levelList.get(level - 1).setLevelClearedStatus(true);
			// Cleared by hand to let the boat sail on, as a cleared level does; it must be set
			// again at the next halt.
			MainPage.stop = false;
			int next = level;
			playUntil(() -> MainPage.levelList.get(next).isLevelLockStatus());
			Mypoint halt = game.mainPage.halts.get(halts[level]);
			assertEquals(halt.getX(), MainPage.pX, 1);
			assertEquals(halt.getY(), MainPage.pY, 1);
			assertTrue(MainPage.stop);
			assertEquals(level, MainPage.levelSelect);
		}
	}

	@Test
	public void tapOnAnUnlockedMarkerOpensItsLevelALockedOneDoesNothing() throws Exception {
		toMapWithLevelUnlocked(0);
		// Level 1 is still locked, so its tap must leave the map up and levelnumber at -1; level
		// 0's tap switches at once, with no frame drawn.
		tapMarker(1);
		frames(1);
		assertTrue(GameCanvas.isMainPageEnabled);
		assertEquals(-1, Aquarium.levelnumber);
		tapMarker(0);
		assertTrue(GameCanvas.isAquariumEnabled);
		assertFalse(GameCanvas.isMainPageEnabled);
		assertEquals(0, Aquarium.levelnumber);
	}

	@Test
	public void progressSurvivesAPauseAndANewLaunch() throws Exception {
		toMapWithLevelUnlocked(0);
		tapMarker(0);
		playUntil(() -> !game.aquarium.infoButtonEnabled);
		game.aquarium.score.setScore(600);
		game.aquarium.coins = 200;
		// The level is cleared and the totals are set, then pause saves. Every value must come
		// back after the relaunch, including the boat's x, the path length and haltNumber 2.
		playUntil(() -> GameCanvas.islevelClearedEnabled);
		MainPage.totalScore = 600;
		MainPage.totalCoins = 200;
		float boatX = MainPage.pX;
		int points = MainPage.pathPoints.size();
		controller.pause();

		freshProcess();
		start();
		assertTrue(MainPage.levelList.get(0).isLevelLockStatus());
		assertTrue(MainPage.levelList.get(0).isLevelClearedStatus());
		assertEquals(600, MainPage.levelList.get(0).getLevelScore());
		assertFalse(MainPage.levelList.get(1).isLevelLockStatus());
		assertEquals("Pacific Ocean", MainPage.levelList.get(0).getName());
		assertEquals(600, MainPage.totalScore);
		assertEquals(200, MainPage.totalCoins);
		assertEquals(boatX, MainPage.pX, 0);
		assertEquals(points, MainPage.pathPoints.size());
		assertEquals(2, MainPage.haltNumber);
		assertTrue(MainPage.stop);
		assertEquals(0, Aquarium.levelnumber);
	}

	@Test
	public void progressIsRestoredOnlyWhenEveryKeyIsThere() throws Exception {
		toMapWithLevelUnlocked(0);
		controller.pause();
		// With one key (pY) gone, nothing is restored: no level list, halt 0 and an empty path.
		activity.getPreferences(Context.MODE_PRIVATE).edit().remove("pY").commit();

		freshProcess();
		start();
		assertNull(MainPage.levelList);
		assertEquals(0, MainPage.haltNumber);
		assertEquals(0, MainPage.pathPoints.size());
	}
}
