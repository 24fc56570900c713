package utility;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;

import ci.marineworld.GameCanvas;

/**
 * Ad banners fill the middle half of the screen width and either the top or the bottom 8.5% of the
 * height.
 */
public class AddDisplay {

	/**
	 * Draw Add On Canvas
	 * @param canvas : canvas which u want to draw add
	 * @param top : if "1" then draw ad banner on top of game canvas
	 * @param bottom : if "1" then draw ad banner on bottom of game canvas
	 * @param W - Width of Screen
	 * @param H - Height of Screen
	 */
	public static void Draw_Add(Canvas canvas,int top,int bottom,float W,float H)
	{
		// Only the value 1 enables a banner; any other value skips it.
		if(top==1){
			if(Ads.topImage!=null){
				// Without a loaded ad image, both banners fall back to GameCanvas.topadd.
				Add_Rect(canvas, W * 1 / 4, 0, W * 3 / 4, 0.085f * H, Ads.topImage);
			}else
				Add_Rect(canvas, W * 1 / 4, 0, W * 3 / 4, 0.085f * H, GameCanvas.topadd);
		}
		if(bottom==1)
		{
			if(Ads.bottomImage!=null){
				Add_Rect(canvas,W*1/4,H*0.915f,W*3/4,H,Ads.bottomImage);
			}else
				Add_Rect(canvas,W*1/4,H*0.915f,W*3/4,H,GameCanvas.topadd);
			}
	}
	
	private static void Add_Rect(Canvas canvas,float x1,float y1,float x2,float y2,Bitmap image)
	{   
    	// The whole image is stretched into the banner rectangle, and the null paint means no
    	// filtering.
    	Rect addsrc = new Rect(0, 0, image.getWidth(), image.getHeight());
        RectF adddst = new RectF(x1, y1, x2, y2);
        canvas.drawBitmap(image, addsrc, adddst, null);
	}
	
	/**
	 *  This method handle the touch event of add banners 
	 *  (Caution:Write this method in your game canvas)
	 * @param ev : instance of MotionEvent
	 * @param top : if "1" then handle the ad banner on top of game canvas
	 * @param bottom : if "1" then handle the ad banner on bottom of game canvas
	 * @param W - Width of Screen
	 * @param H - Height of Screen
	 */
	public static void onTouchEvent(MotionEvent ev,int top,int bottom,float W,float H) 
	{
		// Only ACTION_DOWN opens a link, so a single tap starts one activity rather than one per
		// move or up event.
		switch (ev.getAction()) 
		{
           case MotionEvent.ACTION_DOWN: {
               final float x = ev.getX();
               final float y = ev.getY();
               Add_Click(x,y,top,bottom,W,H);
           }
           break;
		}
	}
	
	public static void Add_Click(float x,float y,int top,int bottom,float W,float H)
	{
		// Same bounds as Draw_Add, with inclusive edges. For example, W=1080 and H=1920 give x
		// from 270 to 810 and y from 0 to 163.2.
		if(top==1&&(x>=W*1/4&&x<=W*3/4)&&(y>=0&&y<=0.085f*H))
		{
			// Uses the same null check as drawing, so the link matches the banner shown.
			if (Ads.topImage != null) {
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(Ads.topadsClickUrl));
				GameCanvas.gameContext.startActivity(viewIntent);
			} else {
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(Defaultdata.defaultUrl));
				GameCanvas.gameContext.startActivity(viewIntent);
			}
		}
		if(bottom==1&&(x>=W*1/4&&x<=W*3/4)&&(y>=0.915f*H&&y<=H))
		{
			if (Ads.bottomImage != null) {

				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(Ads.bottomAdsClickUrl));
				GameCanvas.gameContext.startActivity(viewIntent);
			} else {
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(Defaultdata.defaultUrl));
				GameCanvas.gameContext.startActivity(viewIntent);
			}
		}
	}
	
}
