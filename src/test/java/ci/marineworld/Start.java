package ci.marineworld;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

/**
 * The start: `mvn test -Dtest=Start` launches the game under Robolectric, lets GameThread draw
 * frames for a few seconds and writes what the screen shows to target/start/screen-N.png, one
 * picture every half second.
 */
public class Start extends GameTestBase {

	@Test
	public void play() throws Exception {
		BitmapSurface.Holder surface = surface();
		surface.create();
		File folder = new File("target/start");
		folder.mkdirs();
		try {
			for (int i = 1; i <= 8; i++) {
				Thread.sleep(500);
				try (FileOutputStream out = new FileOutputStream(new File(folder, "screen-" + i + ".png"))) {
					surface.snapshot().compress(Bitmap.CompressFormat.PNG, 100, out);
				}
			}
		} finally {
			surface.destroy();
		}
	}
}
