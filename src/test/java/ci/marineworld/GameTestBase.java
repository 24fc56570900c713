package ci.marineworld;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

/**
 * Starts the game as a device would: a fresh process, READ_PHONE_STATE granted as an install
 * grants it, MainActivity launched in landscape on a 1280x720 screen. Frames are drawn with
 * GameCanvas.onDraw as GameThread draws them, taps go through GameCanvas.onTouchEvent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land", shadows = BitmapSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {

	ActivityController<MainActivity> controller;
	MainActivity activity;
	GameCanvas game;
	final Bitmap screen = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);

	@Before
	public void launch() {
		freshProcess();
		start();
	}

	/** The static state that a new process starts with; Robolectric keeps statics across tests. */
	static void freshProcess() {
		MainPage.levelList = null;
		MainPage.pX = MainPage.pY = MainPage.haltX = MainPage.haltY = 0;
		MainPage.degrees = MainPage.angle = 0;
		MainPage.haltNumber = 0;
		MainPage.counter = 0;
		MainPage.levelSelect = -1;
		MainPage.stop = false;
		MainPage.totalCoins = MainPage.totalScore = 0;
		MainPage.increment = true;
		Aquarium.levelnumber = -1;
		Aquarium.hits = 10;
		Aquarium.draw = true;
		Aquarium.levelChange = true;
		Aquarium.pause = false;
		GameCanvas.touch = true;
		Arrays.fill(GameMainPage.drawBubble, true);
		Fish.setPoisonEnable(false);
		Fish.setZackEnable(false);
	}

	/** Launches MainActivity; its layout builds GameCanvas and every screen. */
	void start() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		game = (GameCanvas) ((ViewGroup) activity.findViewById(R.id.webView1).getParent()).getChildAt(1);
	}

	BitmapSurface.Holder surface() {
		return ((BitmapSurface) Shadow.extract(game)).holder;
	}

	/** Draws frames as GameThread does, each on a new canvas over what the screen last showed. */
	void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.onDraw(new Canvas(screen));
		}
	}

	/** Draws frames 11 ms apart, as pops and coins run on the clock, until done holds. */
	void playUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			frames(1);
			Thread.sleep(11);
		}
		assertTrue("not reached while playing", done.getAsBoolean());
	}

	/** The splash's 50 frames, then the menu's first frame. */
	void toMenu() {
		frames(51);
	}

	/** Taps a menu button (0 play, 1 more games, 2 about us, 3 help) and plays its pop out. */
	void pressMenuButton(int button) throws InterruptedException {
		GameMainPage menu = game.gameMainPage;
		float[][] centres = { { menu.playX + GameMainPage.play.getWidth() / 2f, menu.playY + GameMainPage.play.getHeight() / 2f },
				{ menu.moreGamesX + GameMainPage.moreGames.getWidth() / 2f, menu.moreGamesY + GameMainPage.moreGames.getHeight() / 2f },
				{ menu.aboutUsX + GameMainPage.aboutUs.getWidth() / 2f, menu.aboutUsY + GameMainPage.aboutUs.getHeight() / 2f },
				{ menu.helpX + GameMainPage.help.getWidth() / 2f, menu.helpY + GameMainPage.help.getHeight() / 2f } };
		tap(centres[button][0], centres[button][1]);
		assertTrue("the tap hit the button", !GameMainPage.drawBubble[button]);
		playUntil(() -> GameMainPage.drawBubble[button]);
	}

	/** From the launch to the world map, with the boat sailed on until level's marker is unlocked. */
	void toMapWithLevelUnlocked(int level) throws InterruptedException {
		toMenu();
		pressMenuButton(0);
		playUntil(() -> MainPage.levelList != null && MainPage.levelList.get(level).isLevelLockStatus());
	}

	/** Taps the centre of a level's marker on the map. */
	void tapMarker(int level) {
		Level marker = MainPage.levelList.get(level);
		tap((marker.top.getX() + marker.down.getX()) / 2, (marker.top.getY() + marker.down.getY()) / 2);
	}

	/** From the launch into a level, past its info bubble, to the first frame of play. */
	void toPlay(int level) throws InterruptedException {
		toMapWithLevelUnlocked(level);
		tapMarker(level);
		playUntil(() -> !game.aquarium.infoButtonEnabled);
	}

	/**
	 * Taps a button of the bubble screens (pause, back, cleared, game over, finished): across at
	 * fraction of the bubble's width, down at 6/10 of its height, the play bitmap in size.
	 */
	void tapBubbleButton(float buttonX, float buttonY, float fraction) {
		tap(buttonX + Images.blueLargeBubble.getWidth() * fraction + GameMainPage.play.getWidth() / 2f,
				buttonY + Images.blueLargeBubble.getHeight() * 6 / 10 + GameMainPage.play.getHeight() / 2f);
	}

	void tap(float x, float y) {
		game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** True when the screen shows colour (give or take a little) at (x, y). */
	boolean shows(float x, float y, int colour) {
		return near(screen.getPixel((int) x, (int) y), colour);
	}

	static boolean near(int pixel, int colour) {
		return Math.abs(Color.red(pixel) - Color.red(colour)) < 12
				&& Math.abs(Color.green(pixel) - Color.green(colour)) < 12
				&& Math.abs(Color.blue(pixel) - Color.blue(colour)) < 12;
	}

	Intent nextStartedActivity() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
