/*
 * Fills the screen with the help image on every draw and ignores all touches.
 */
package ci.marineworld;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class Help extends ScreenManager {

	@Override
	public void draw(Canvas canvas) {
		Draw_Bitmap(0.0f, 0.0f, width, height, canvas, Images.help, paint);
	}

	@Override
	public void touch(MotionEvent ev) {
	}
}
