/*
 * Runs the real GameThread against BitmapSurface's bitmap holder. create fires surfaceCreated,
 * which starts the thread; the test then polls snapshots until a sampled pixel shows the expected
 * colour. destroy, in finally, keeps the thread from outliving the test.
 */
package ci.marineworld;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;

public class LaunchTest extends GameTestBase {

	static final int LOGO = Color.parseColor("#26A69A");
	static final int TITLE = Color.parseColor("#FF6F00");

	/** Splash, then menu, through GameThread as GameCanvas.surfaceCreated starts it. */
	@Test
	public void splashTypesLoadingThenTheMenuShows() throws Exception {
		BitmapSurface.Holder surface = surface();
		surface.create();
		try {
			long end = System.currentTimeMillis() + 20000;
			// snapshot and GameThread's draw lock the same holder, so a copy never catches half a
			// frame; all polling shares one 20-second deadline.
			Bitmap shot = surface.snapshot();
			while (!near(shot.getPixel(640, 360), LOGO) && System.currentTimeMillis() < end) {
				Thread.sleep(5);
				shot = surface.snapshot();
			}
			assertTrue("the splash shows the logo", near(shot.getPixel(640, 360), LOGO));
			assertTrue(GameCanvas.issplashscreen);
			while (!near(shot.getPixel(640, 150), TITLE) && System.currentTimeMillis() < end) {
				Thread.sleep(20);
				shot = surface.snapshot();
			}
			assertTrue("the menu shows its title", near(shot.getPixel(640, 150), TITLE));
			assertFalse(GameCanvas.issplashscreen);
			assertTrue(GameCanvas.isGameMainPageEnabled);
		} finally {
			surface.destroy();
		}
	}

	/** Leaving the app destroys the surface and coming back creates it: one GameThread draws. */
	@Test
	public void aDestroyedSurfaceStopsItsGameThread() throws Exception {
		BitmapSurface.Holder surface = surface();
		surface.create();
		GameThread first = GameCanvas.thread;
		// surfaceDestroyed must end the old thread before it returns, or a second create would
		// leave two threads drawing.
		surface.destroy();
		assertFalse("the old thread stopped with its surface", first.isAlive());
		surface.create();
		try {
			assertTrue(GameCanvas.thread.isAlive());
		} finally {
			surface.destroy();
		}
	}
}
