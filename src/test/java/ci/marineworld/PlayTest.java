/*
 * Plays levels from launch through the real screens. It checks the score and coin flow and the
 * pause, back, cleared, game over and finished bubbles, and where each of their buttons leads.
 * Bubble buttons are tapped at a fraction of the bubble's width, 0.2 or 0.5, after frames that
 * draw the bubble. Level targets are reached by writing the score and coins directly rather than
 * by playing.
 */
package ci.marineworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Play, pause, back in play, level cleared, game over, game finished. */
public class PlayTest extends GameTestBase {

	/** The first fish of the level that has risen well into the screen. */
	Fish risenFish() throws InterruptedException {
		Aquarium aquarium = game.aquarium;
		// Waits until the first fish has risen above y 500, well into the 720-pixel screen, so a
		// tap at its bubble centre lands on it.
		playUntil(() -> !aquarium.fishObjects.isEmpty() && aquarium.fishObjects.get(0).getY() < 500);
		return aquarium.fishObjects.get(0);
	}

	void tapFish(Fish fish) {
		// Aims at the centre from the bubble's real size rather than a fixed offset.
		tap(fish.getX() + fish.getBubbleWidth() / 2f, fish.getY() + fish.getBubbleHeight() / 2f);
	}

	/** Brings the level to its score and coin targets. */
	void reachTargets(Level level) {
		// Exactly the level's targets; the tests expect the level to clear within ten frames of
		// this.
		game.aquarium.score.setScore(level.getLevelHighestScore());
		game.aquarium.coins = level.getLevelCoins();
	}

	@Test
	public void tappedFishIsFreedScoredAndItsCoinReachesTheBox() throws Exception {
		toPlay(0);
		Aquarium aquarium = game.aquarium;
		assertEquals(0, Aquarium.levelnumber);
		Fish fish = risenFish();
		// During play the banner shows at the top, not at the bottom as on the menu.
		assertTrue("the banner shows at the top", shows(640, 10, MenuTest.BANNER));
		tapFish(fish);
		frames(1);
		assertTrue(fish.isFree());
		assertEquals(10, aquarium.score.getScore());
		assertEquals(1, aquarium.coinList.size());
		// The freed fish's coin stays in coinList until it reaches the box, and only then does
		// coins become 1.
		playUntil(() -> aquarium.coinList.isEmpty());
		assertEquals(1, aquarium.coins);
	}

	@Test
	public void pauseButtonPausesAndResumeGoesOnWithTheSameLevel() throws Exception {
		toPlay(0);
		Aquarium aquarium = game.aquarium;
		tapFish(risenFish());
		frames(1);
		// The pause button sits at the right edge, 14% down: 720*0.14 = 100.8, plus half the
		// icon's height.
		tap(1280 - Images.pauseBitmap.getWidth() / 2f, 720 * 0.14f + Images.pauseBitmap.getHeight() / 2f);
		frames(1);
		assertTrue(GameCanvas.isPauseScreenEnabled);
		assertFalse(GameCanvas.isAquariumEnabled);

		PauseScreen pause = game.pauseScreen;
		frames(10);
		// 0.5 toggles sound on the pause screen; pause.button[1] marks the toggle's pop as done,
		// and sound must then read false.
		tapBubbleButton(pause.buttonX, pause.buttonY, 0.5f);
		playUntil(() -> pause.button[1]);
		assertFalse("the sound flag flips", pause.sound);

		tapBubbleButton(pause.buttonX, pause.buttonY, 0.2f);
		playUntil(() -> GameCanvas.isAquariumEnabled);
		assertFalse(GameCanvas.isPauseScreenEnabled);
		// Resume keeps the level, skips the info bubble and keeps the 10 points scored before
		// pausing.
		assertEquals(10, aquarium.score.getScore());
		assertEquals(0, Aquarium.levelnumber);
		assertFalse(aquarium.infoButtonEnabled);
	}

	@Test
	public void leavingTheAppDuringPlayOpensThePauseScreen() throws Exception {
		toPlay(0);
		// Leaving the app during play must switch to the pause screen.
		controller.pause();
		assertTrue(GameCanvas.isPauseScreenEnabled);
		assertFalse(GameCanvas.isAquariumEnabled);
	}

	@Test
	public void backInPlayAsksToSaveThemYesPlaysOnNoGoesToTheMap() throws Exception {
		toPlay(0);
		ToMainMenu ask = game.toMainMenu;
		activity.onBackPressed();
		assertTrue(GameCanvas.isToMainMenuEnabled);
		frames(10);
		// On the back screen, 0.2 is yes and plays on; 0.5 is no and goes to the map.
		tapBubbleButton(ask.buttonX, ask.buttonY, 0.2f);
		playUntil(() -> GameCanvas.isAquariumEnabled);
		assertFalse(GameCanvas.isToMainMenuEnabled);

		activity.onBackPressed();
		frames(2);
		tapBubbleButton(ask.buttonX, ask.buttonY, 0.5f);
		playUntil(() -> GameCanvas.isMainPageEnabled);
		assertFalse(GameCanvas.isAquariumEnabled);
	}

	@Test
	public void afterBackAndYesTheLevelStillClears() throws Exception {
		toPlay(0);
		ToMainMenu ask = game.toMainMenu;
		activity.onBackPressed();
		frames(10);
		tapBubbleButton(ask.buttonX, ask.buttonY, 0.2f);
		playUntil(() -> GameCanvas.isAquariumEnabled);
		Level pacific = MainPage.levelList.get(0);
		// The detour through back and yes must not stop the clear check.
		reachTargets(pacific);
		frames(10);
		assertTrue(GameCanvas.islevelClearedEnabled);
		assertTrue(pacific.isLevelClearedStatus());
	}

	@Test
	public void clearedLevelOpensCongratulationsAndNextLevelSailsOnWithTheTotals() throws Exception {
		toPlay(0);
		Level pacific = MainPage.levelList.get(0);
		reachTargets(pacific);
		// The clear lands on the tenth frame: after nine, play is still up.
		frames(9);
		assertTrue(GameCanvas.isAquariumEnabled);
		frames(1);
		assertTrue(GameCanvas.islevelClearedEnabled);
		assertTrue(pacific.isLevelClearedStatus());

		LevelCleared cleared = game.levelCleared;
		frames(10);
		// 0.5 goes to the next level. The boat sails until level 1 unlocks at halt counter 4, and
		// the totals must carry 600 and 200.
		tapBubbleButton(cleared.buttonX, cleared.buttonY, 0.5f);
		playUntil(() -> GameCanvas.isMainPageEnabled);
		assertFalse(MainPage.stop);
		playUntil(() -> MainPage.levelList.get(1).isLevelLockStatus());
		assertEquals(4, MainPage.haltNumber);
		assertEquals(600, MainPage.totalScore);
		assertEquals(200, MainPage.totalCoins);
	}

	@Test
	public void continueLevelPlaysOnFaster() throws Exception {
		toPlay(0);
		reachTargets(MainPage.levelList.get(0));
		frames(10);
		LevelCleared cleared = game.levelCleared;
		frames(10);
		// 0.2 continues the level: speed becomes 1280/720*18 = 32 pixels per frame, the 600 points
		// stay, and twenty more frames must not clear it again.
		tapBubbleButton(cleared.buttonX, cleared.buttonY, 0.2f);
		playUntil(() -> GameCanvas.isAquariumEnabled);
		assertEquals(1280f / 720 * 18, Fish.speed, 0.01);
		assertEquals(600, game.aquarium.score.getScore());
		frames(20);
		assertTrue("the level is not cleared again", GameCanvas.isAquariumEnabled);
	}

	@Test
	public void livesBelowZeroFailTheLevelRestartPlaysAfreshEndGoesToTheMap() throws Exception {
		toPlay(0);
		Aquarium aquarium = game.aquarium;
		aquarium.score.setScore(70);
		aquarium.life = -1;
		// Lives below zero end the level on the next frame.
		frames(1);
		assertTrue(GameCanvas.isGameOverEnabled);

		GameOver over = game.gameOver;
		frames(10);
		// 0.2 restarts the level with 5 lives, score 0 and the info bubble; the second game over
		// then takes 0.5 to the map.
		tapBubbleButton(over.buttonX, over.buttonY, 0.2f);
		playUntil(() -> GameCanvas.isAquariumEnabled);
		assertEquals(5, aquarium.life);
		assertEquals(0, aquarium.score.getScore());
		assertTrue("the level starts with its info bubble", aquarium.infoButtonEnabled);

		aquarium.life = -1;
		playUntil(() -> GameCanvas.isGameOverEnabled);
		frames(1);
		tapBubbleButton(over.buttonX, over.buttonY, 0.5f);
		playUntil(() -> GameCanvas.isMainPageEnabled);
		assertFalse(GameCanvas.isGameOverEnabled);
	}

	@Test
	public void clearingTheLastLevelFinishesTheGameAndOkAnywhereReturnsToTheMap() throws Exception {
		toMapWithLevelUnlocked(0);
		// Level 4 is unlocked by hand and entered; reaching its targets must open the finished
		// screen, not the cleared one.
		Level indian = MainPage.levelList.get(4);
		indian.setLevelLockStatus(true);
		tapMarker(4);
		frames(1);
		assertEquals(4, Aquarium.levelnumber);
		playUntil(() -> !game.aquarium.infoButtonEnabled);
		reachTargets(indian);
		frames(10);
		assertTrue(GameCanvas.isGameFinished);
		assertFalse(GameCanvas.islevelClearedEnabled);

		GameFinished finished = game.gameFinished;
		frames(10);
		// the left part of Ok
		tap(finished.buttonX + Images.blueLargeBubble.getWidth() * 0.35f + 5,
				finished.buttonY + Images.blueLargeBubble.getHeight() * 6 / 10 + GameMainPage.play.getHeight() / 2f);
		// Ok returns to the map, clears isGameFinished and sets touch again.
		playUntil(() -> GameCanvas.isMainPageEnabled);
		assertFalse(GameCanvas.isGameFinished);
		assertTrue(GameCanvas.touch);
	}
}
