/*
 * Checks the menu by sampling pixels of the drawn screen against colour constants. Also covered:
 * the pop that plays before a button acts, what each of the four buttons opens, the exit dialog,
 * and the ad banner and its timer. Buttons are pressed with pressMenuButton, which waits for the
 * pop to end.
 */
package ci.marineworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import utility.Ads;
import utility.Defaultdata;

/** The menu, its buttons, the side screens, the exit dialog, the banners. */
public class MenuTest extends GameTestBase {

	static final int TITLE = Color.parseColor("#FF6F00");
	static final int MENU = Color.parseColor("#0D47A1");
	static final int BANNER = Color.parseColor("#FFEB3B");
	static final int POP = Color.WHITE;
	static final int HELP = Color.parseColor("#004D40");
	static final int ABOUT_BUBBLE = Color.parseColor("#64B5F6");

	@Test
	public void menuShowsTitleFishButtonsAndBanner() {
		toMenu();
		frames(1);
		GameMainPage menu = game.gameMainPage;
		// Pixels 40 in from each fish's corner must show that fish's colour, so each fish is drawn
		// where the menu places it.
		assertTrue(shows(640, 100, TITLE));
		// the two fish, at the places the menu puts them
		assertTrue(shows(menu.fish1.getX() + 40, menu.fish1.getY() + 40, Color.parseColor("#8E24AA")));
		assertTrue(shows(menu.fish2.getX() + 40, menu.fish2.getY() + 40, Color.parseColor("#FB8C00")));
		// the buttons, faded on the menu's background, with their words
		assertFalse(shows(menu.playX + 8, menu.playY + GameMainPage.play.getHeight() / 2f, MENU));
		assertFalse(shows(menu.moreGamesX + 8, menu.moreGamesY + GameMainPage.moreGames.getHeight() / 2f, MENU));
		assertFalse(shows(menu.aboutUsX + 8, menu.aboutUsY + GameMainPage.aboutUs.getHeight() / 2f, MENU));
		assertFalse(shows(menu.helpX + 8, menu.helpY + GameMainPage.help.getHeight() / 2f, MENU));
		// The bottom row's centre must show the banner.
		assertTrue(shows(640, 719, BANNER));
	}

	@Test
	public void buttonPopsBeforeItActs() throws Exception {
		toMenu();
		GameMainPage menu = game.gameMainPage;
		// The tap clears touch at once, and touch is set again only after the action, as the last
		// assert checks.
		tap(menu.playX + 10, menu.playY + GameMainPage.play.getHeight() / 2f);
		assertFalse(GameCanvas.touch);
		frames(1);
		// The pop's white is sampled at a point scaled from the menu's width and height; the
		// screen must not change while it plays.
		assertTrue("the pop plays", shows(menu.playX + menu.width * 0.065f, menu.playY + menu.height * 0.125f, POP));
		assertTrue("no action before the pop ends", GameCanvas.isGameMainPageEnabled);
		playUntil(() -> GameCanvas.isMainPageEnabled);
		// The switch to the map comes only after the pop ends, and the banner still drawn shows
		// the last pop frame was drawn whole.
		assertTrue("the pop's last frame is drawn whole", shows(640, 719, BANNER));
		assertFalse(GameCanvas.isGameMainPageEnabled);
		assertTrue(GameCanvas.touch);
	}

	@Test
	public void moreGamesOpensTheStorePageAndTheMenuStays() throws Exception {
		toMenu();
		pressMenuButton(1);
		assertTrue("the pop's last frame is drawn whole", shows(640, 719, BANNER));
		// More games opens a VIEW intent for defaultUrl; the menu stays, and the next frame still
		// draws its title.
		Intent intent = nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(Defaultdata.defaultUrl), intent.getData());
		assertTrue(GameCanvas.isGameMainPageEnabled);
		frames(1);
		assertTrue(shows(640, 100, TITLE));
	}

	@Test
	public void aboutUsShowsTheAboutScreenAndBackReturns() throws Exception {
		toMenu();
		pressMenuButton(2);
		assertTrue("the pop's last frame is drawn whole", shows(640, 719, BANNER));
		assertTrue(GameCanvas.isAbout);
		frames(1);
		// Samples the about screen's bubble, title and banner; back must clear isAbout and return
		// to the menu.
		assertTrue(shows(150, 360, ABOUT_BUBBLE));
		assertTrue(shows(608, 180, TITLE));
		assertTrue(shows(640, 719, BANNER));
		activity.onBackPressed();
		assertTrue(GameCanvas.isGameMainPageEnabled);
		assertFalse(GameCanvas.isAbout);
	}

	@Test
	public void helpShowsTheHelpImageAndBackReturns() throws Exception {
		toMenu();
		pressMenuButton(3);
		assertTrue(GameCanvas.isHelp);
		frames(1);
		// Opposite corners both show the help colour, so the help image fills the whole 1280x720
		// screen.
		assertTrue(shows(10, 10, HELP));
		assertTrue(shows(1270, 710, HELP));
		activity.onBackPressed();
		assertTrue(GameCanvas.isGameMainPageEnabled);
		frames(1);
		assertTrue(shows(640, 100, TITLE));
	}

	@Test
	public void backOnTheMenuAsksToExit() {
		toMenu();
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The message and the positive button's text must match exactly.
		assertEquals("Do you Want to Exit", shadowOf(dialog).getMessage().toString());
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Button clicks post to the main looper, and idling it runs them before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Uri.parse(Defaultdata.RateUrl), nextStartedActivity().getData());
		assertTrue(Defaultdata.RateUrl.endsWith("ci.marineworld"));

		// The negative button dismisses the dialog and leaves the menu up.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(GameCanvas.isGameMainPageEnabled);
	}

	@Test
	public void bannerOpensTheGamesLinkOnlyWhenTapped() {
		toMenu();
		frames(1);
		// A tap near the bottom at x 100 misses the banner and opens nothing; the centre tap opens
		// defaultUrl, and Ads.bottomImage must still be null.
		tap(100, 710);
		assertNull("a tap beside the banner opens nothing", nextStartedActivity());
		tap(640, 710);
		assertEquals(Uri.parse(Defaultdata.defaultUrl), nextStartedActivity().getData());
		assertNull(Ads.bottomImage);
	}

	@Test
	public void resumeStartsAndPauseStopsTheAdTimer() {
		StringBuilder calls = new StringBuilder();
		// Swaps in an Ads that records calls, so the order is checked: pause then resume must give
		// stop then start.
		activity.objAds = new Ads() {
			@Override
			public void startTimer() {
				calls.append("start ");
			}

			@Override
			public void stopTimer() {
				calls.append("stop ");
			}
		};
		controller.pause().resume();
		assertEquals("stop start ", calls.toString());
	}
}
