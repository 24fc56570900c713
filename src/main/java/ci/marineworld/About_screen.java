/*
 * Draws the about screen (background, title, centered credit lines, then the ad strip) and
 * forwards touches on it to AddDisplay; GameCanvas calls draw and ontouch statically while isAbout
 * is set.
 */
package ci.marineworld;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import utility.AddDisplay;

public class About_screen{

	static Paint abtpaint = new Paint();

	static Paint textPaint = new Paint();

	static String infotext=" Powered by \n Northwind Studio \n Copyright"+"\u00A9 2014-2015 ";



	public static void draw(Canvas canvas) {


		// Both paints are reconfigured on every frame, and text sizes scale with screen width, so
		// the screen adapts to any display without setup elsewhere.
		abtpaint.setTextSize(GameCanvas.sw*0.025f);
		abtpaint.setARGB(255, 255, 255, 0);
		abtpaint.setTypeface(GameMainPage.typeFace);
		abtpaint.setFilterBitmap(true);
		abtpaint.setSubpixelText(true);

		textPaint.setTextSize(GameCanvas.sw*0.03f);
		textPaint.setARGB(255, 255, 255, 0);
		textPaint.setTypeface(GameMainPage.typeFace);
		textPaint.setFilterBitmap(true);
		textPaint.setSubpixelText(true);
		textPaint.setAntiAlias(true);	
		textPaint.setStrokeWidth(GameCanvas.sw*0.005f);

		// Bg
		ScreenManager.Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh,canvas, Images.blueLargeBubble, textPaint);

		// Title
		ScreenManager.Draw_Bitmap(GameCanvas.sw*0.25f, GameCanvas.sh*0.05f, GameCanvas.sw*0.7f,GameCanvas.sh*0.45f,canvas, Images.title, textPaint);


		// Splitting on the newline gives one entry per credit line; the leading spaces stay in
		// each entry and count toward its measured width.
		String[] lines = infotext.split("\n");



		for (int i = 0; i < lines.length; i++) 
		{

			// x centers the line by subtracting half its measured width from sw/2; y starts at 52%
			// of the height and steps sw*0.05 per line, e.g. 54px apart when sw is 1080.
			canvas.drawText(lines[i],GameCanvas.sw/2f-textPaint.measureText(lines[i])/2f,GameCanvas.sh*0.52f+GameCanvas.sw*0.05f*i,textPaint);


		}



		AddDisplay.Draw_Add(canvas, 0, 1, GameCanvas.sw, GameCanvas.sh);

	}







	public static void ontouch(MotionEvent event) {

		switch (event.getAction()) 
		{


		case MotionEvent.ACTION_DOWN:

			// Uses the same full-screen bounds as Draw_Add, so the tappable ad area lines up with
			// what is drawn.
			AddDisplay.onTouchEvent(event, 0, 1, GameCanvas.sw, GameCanvas.sh);

			break;


		case MotionEvent.ACTION_UP:




			break;

		}

	}

}
