/*
 * Abstract base for game screens: it gives each subclass the screen size in pixels and shared
 * paints, and requires draw and touch. Because the constructor reads GameCanvas.gameContext, that
 * context must be set before any screen is built.
 */
package ci.marineworld;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

public abstract class ScreenManager {

    public ScreenManager(){
        // Field initializers run before this body, so the paints below already exist when they are
        // configured.
        displayMetrics = GameCanvas.gameContext.getResources().getDisplayMetrics();

        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        text_paint.setAntiAlias(true);
        text_stroke.setAntiAlias(true);
        text_stroke.setStyle(Paint.Style.STROKE);
        text_stroke.setStrokeWidth(2);
    }

    /**
     * Stretches the whole bitmap into the box from (x1, y1) to (x2, y2), scaling it to fit.
     */
    public static void Draw_Bitmap(float x1,float y1,float x2,float y2,Canvas canvas,Bitmap image,Paint paint)
	{   
    	Rect src = new Rect(0, 0, image.getWidth(), image.getHeight());
        RectF dst = new RectF(x1, y1, x2, y2);
        canvas.drawBitmap(image, src, dst, paint);
	}

    
    DisplayMetrics displayMetrics = new DisplayMetrics();

    //font size and text color variables
    protected Paint text_paint = new Paint();
    protected Paint text_stroke = new Paint();

    protected Paint paint = new Paint();

    //size of the screen
    protected float width, height;
    protected float touchx, touchy;


    public abstract void draw(Canvas canvas);
    public abstract void touch(MotionEvent me);

}
