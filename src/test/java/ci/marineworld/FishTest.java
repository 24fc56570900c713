/*
 * Plays into a level through the same menu and map taps a player uses, then empties the aquarium's
 * fish list and places fish by hand, so each test knows which fish are on screen and where. Each
 * test then taps or draws frames through GameTestBase and checks the flags, positions, score,
 * lives and coins that the aquarium leaves behind. The poison and eel flags and Aquarium.hits are
 * static, and freshProcess resets them before every test.
 */
package ci.marineworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;

/** The rules that play rests on: the fish in their bubbles, the poison fish, the eel, the fuel oil. */
public class FishTest extends GameTestBase {

	/**
	 * Set by play to the GameCanvas's live aquarium, so every helper after play reads and changes
	 * the running game.
	 */
	Aquarium aquarium;

	/** Plays into a level and clears the fish that came, so only placed ones are on screen. */
	void play(int level) throws InterruptedException {
		toMapWithLevelUnlocked(0);
		// The boat only sails to level 0's halt, so a later level is unlocked directly; a tap on a
		// locked marker does nothing.
		MainPage.levelList.get(level).setLevelLockStatus(true);
		tapMarker(level);
		aquarium = game.aquarium;
		// Play starts only once the info bubble is gone; taps before that would not reach the
		// fish.
		playUntil(() -> !aquarium.infoButtonEnabled);
		// Fish spawned while waiting are dropped, so score, lives and coins change only through
		// the placed fish.
		aquarium.fishObjects.clear();
	}

	/** A fish in its bubble as Aquarium.createFish makes one. */
	Fish place(int rid, float x, float y) {
		// The tests treat the bubble as 120 pixels square: a tap at +60,+60 is its centre, and
		// +119 is still inside.
		Fish fish = new Fish(x, y, new Bitmap[] { aquarium.images.scaleIt(Images.bubble, 120),
				aquarium.images.scaleSprite(rid, 88, 88) });
		// Drift is amplitude*sin(sinCtr), so 10 makes the sideways sway visible within a few
		// frames.
		fish.zigzagAmplitude = 10;
		fish.setRid(rid);
		aquarium.checkFishRID(fish);
		// Once in the live list, the next onDraw draws, moves and hit-tests it.
		aquarium.fishObjects.add(fish);
		return fish;
	}

	/**
	 * Taps the bubble's centre, then draws one frame so the tap's results are in place before the
	 * asserts.
	 */
	void tapFish(Fish fish) {
		tap(fish.getX() + 60, fish.getY() + 60);
		frames(1);
	}

	@Test
	public void aTapFreesOnlyInsideTheBubble() throws Exception {
		play(0);
		Fish fish = place(R.drawable.imagesally, 600, 400);
		// Misses one pixel beyond the right edge and one pixel above; each tap reads the current
		// position, since the fish rises between frames.
		tap(fish.getX() + 121, fish.getY() + 60);
		frames(1);
		tap(fish.getX() + 60, fish.getY() - 1);
		frames(1);
		assertFalse(fish.isFree());
		tap(fish.getX() + 119, fish.getY() + 119);
		frames(1);
		assertTrue(fish.isFree());
	}

	@Test
	public void unfreedFishRiseZigzaggingToTheirSide() throws Exception {
		play(0);
		Fish right = place(R.drawable.imagesally, 300, 600);
		Fish left = place(R.drawable.imagesally, 900, 600);
		left.setZigzagLeft(true);
		left.setZigzagRight(false);
		frames(5);
		assertEquals(600 - 5 * Fish.speed, right.getY(), 0.01);
		assertEquals(600 - 5 * Fish.speed, left.getY(), 0.01);
		assertTrue(right.getX() > 300);
		assertTrue(left.getX() < 900);
	}

	@Test
	public void freedFishLeaveTheWayTheyWereSent() throws Exception {
		play(1);
		Fish sally = place(R.drawable.imagesally, 100, 300);
		Fish angle = place(R.drawable.imageangle, 400, 300);
		Fish fubus = place(R.drawable.imagefubus, 700, 300);
		tapFish(sally);
		tapFish(angle);
		tapFish(fubus);
		// Read after the freeing frame, because freed fish stop rising; the next two frames must
		// move each fish only along its own way.
		float[] before = { sally.getX(), sally.getY(), angle.getX(), angle.getY(), fubus.getX(), fubus.getY() };
		frames(2);
		assertEquals(before[0] + 2 * Fish.speed, sally.getX(), 0.01);
		assertEquals(before[1], sally.getY(), 0.01);
		assertEquals(before[2] - 2 * Fish.speed, angle.getX(), 0.01);
		assertEquals(before[4], fubus.getX(), 0.01);
		assertEquals(before[5] - 2 * Fish.speed, fubus.getY(), 0.01);
		assertEquals(40, aquarium.score.getScore());
	}

	@Test
	public void poisonFishCostsALifeAndKillsTheFishOnScreenOnce() throws Exception {
		play(1);
		Fish poison = place(R.drawable.imagetoison, 200, 300);
		Fish sally = place(R.drawable.imagesally, 800, 300);
		Bitmap sprite = sally.fishImages[1];
		// The poison tap costs one of five lives and frees the other fish with a new dead sheet,
		// adding their points.
		tapFish(poison);
		assertEquals("one life, the poison fish's", 4, aquarium.life);
		assertEquals("the killed fish's points are added", 10, aquarium.score.getScore());
		assertTrue(sally.isFree());
		assertNotSame("the dead sheet", sprite, sally.fishImages[1]);
		float y = sally.getY();
		frames(1);
		assertTrue("the dead fish sinks", sally.getY() > y);

		// isPoisonEnable clears the flag on read, so a fish placed after the kill is left alone.
		Fish later = place(R.drawable.imageangle, 500, 300);
		frames(3);
		assertFalse(later.isFree());
		assertEquals(4, aquarium.life);
	}

	@Test
	public void eelZapsTheFishOnScreenOnceEachDroppingACoin() throws Exception {
		play(2);
		Fish eel = place(R.drawable.imageeelfish, 200, 300);
		Fish sally = place(R.drawable.imagesally, 800, 300);
		tapFish(eel);
		assertTrue(sally.isFree());
		// One coin for the eel and one for the zapped fish; isZackEnable clears its flag on read,
		// so a later fish keeps the score at 40.
		assertEquals("the eel and the zapped fish", 2, aquarium.coinList.size());
		assertEquals(40, aquarium.score.getScore());

		Fish later = place(R.drawable.imageangle, 500, 300);
		frames(3);
		assertFalse(later.isFree());
		assertEquals(40, aquarium.score.getScore());
	}

	@Test
	public void fuelOilCosts200PointsOrALifeAtZero() throws Exception {
		play(2);
		// With 300 points the oil takes 200 and no life. At 0 points it takes a life instead, and
		// the score stays at 0.
		aquarium.score.setScore(300);
		tapFish(place(R.drawable.fueloil, 200, 300));
		assertEquals(100, aquarium.score.getScore());
		assertEquals(5, aquarium.life);
		aquarium.score.setScore(0);
		tapFish(place(R.drawable.fueloil, 600, 300));
		assertEquals(0, aquarium.score.getScore());
		assertEquals(4, aquarium.life);
	}

	@Test
	public void fishLeavingUnfreedCostTheirPointsAndEveryFourthALife() throws Exception {
		play(0);
		aquarium.score.setScore(100);
		java.util.List<Fish> missed = new java.util.ArrayList<>();
		for (int i = 0; i < 4; i++) {
			// Placed at y 5, they leave the top unfreed within a few frames. From 100 points, the
			// four cost 10 each (100 - 40 = 60), and the fourth also costs a life.
			missed.add(place(R.drawable.imagesally, 100 + 200 * i, 5));
		}
		playUntil(() -> java.util.Collections.disjoint(missed, aquarium.fishObjects));
		assertEquals(60, aquarium.score.getScore());
		assertEquals(4, aquarium.life);
	}

	@Test
	public void theLevelPicksWhichFishComeAndHitsRaiseTheirSpeed() throws Exception {
		play(0);
		playUntil(() -> aquarium.fishObjects.size() >= 4);
		for (Fish fish : aquarium.fishObjects) {
			assertTrue(fish.getRid() == R.drawable.imageangle || fish.getRid() == R.drawable.imagesally);
		}
		// 1280/720*7 is about 12.44 pixels per frame; with hits at 1500, one frame should give
		// 1280/720*8, about 14.22, and spawnTime 4.
		assertEquals(1280f / 720 * 7, Fish.speed, 0.01);
		Aquarium.hits = 1500;
		frames(1);
		assertEquals(1280f / 720 * 8, Fish.speed, 0.01);
		assertEquals(4, Aquarium.spawnTime);
	}

	@Test
	public void goldBoxEvery500FramesPaysItsCoins() throws Exception {
		play(0);
		// At counter 500, the next frame adds a gold box first in the list. It is moved to y 300
		// and tapped at its bubble centre, which getBubbleWidth reads from fishImages[1] for a
		// box.
		Aquarium.counter = 500;
		frames(1);
		Fish box = aquarium.fishObjects.get(0);
		assertTrue(box.goldbox);
		box.setY(300);
		tap(box.getX() + box.getBubbleWidth() / 2f, 300 + box.getBubbleHeight() / 2f);
		frames(1);
		assertTrue(aquarium.coins >= 100 && aquarium.coins <= 190);
		assertEquals(box.score, aquarium.coins);
		assertFalse(aquarium.fishObjects.contains(box));
	}
}
