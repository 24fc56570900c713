/*
 * Draws the splash frame: a black background, a centered logo and a Loading label that gains one
 * letter every seven calls. A call count kept in the object ends the splash on the fiftieth call
 * by switching GameCanvas from the splash to the game main page.
 */
package utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import ci.marineworld.GameCanvas;
import ci.marineworld.R;

import java.util.ArrayList;

public class SplashScreen
{    
    private int count=0;
    private ArrayList<String> text=new ArrayList<String>();
    private ArrayList<Float> x=new ArrayList<Float>();
  
    float offset,factor;
    
    private Context ctx;
    
    private Paint paint=new Paint();
    
    public SplashScreen(Context context,float W,float H)
    {
        ctx=context;
        
        comp_logo=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.ci);
    	// Scales the logo to a square whose sides are half the screen height.
    	comp_logo=Bitmap.createScaledBitmap(comp_logo, (int)(H*0.5), (int)(H*0.5), true);
    	
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTextSize((float) (0.07*W));
        paint.setColor(Color.WHITE);
       
        offset=0;
        factor=offset/50;

        text.add(0,"L");
        text.add(1,"o");
        text.add(2,"a");
        text.add(3,"d");
        text.add(4,"i");
        text.add(5,"n");
        text.add(6,"g");
        float tempx=(W/2+offset-paint.measureText("LOADING")/2);
        x.add(0, tempx);
        x.add(0, tempx+(W*0.01f));
        x.add(0, tempx+(W*0.02f));
        x.add(0, tempx+(W*0.03f));
        x.add(0, tempx+(W*0.04f));
        x.add(0, tempx+(W*0.05f));
        x.add(0, tempx+(W*0.01f));
    }
    
    private Bitmap comp_logo;
        
    public void SplashCanvas(Canvas canvas,float W,float H)
    {
    	canvas.drawColor(Color.BLACK);

        canvas.drawBitmap(comp_logo,W/2-comp_logo.getWidth()/2,0.2f*H,null);
       
       count++;

       // Calls 1-7 draw "L", 8-14 "Lo", and so on up to "Loadin" at 36-42. Calls 43-50 draw the
       // full word, and later calls draw it without the offset.
       if(count<=7){
			    // Every prefix starts at the left edge of the uppercase word centered on screen,
			    // so the label grows rightward from a fixed point; the baseline sits at 85% of the
			    // height.
			    canvas.drawText("L", W/2+ offset-paint.measureText("LOADING")/2, 0.85f*H,paint);

				// Shifts the label left by factor per call, truncated to whole pixels by the int
				// cast.
				offset=(int) (offset-factor);
			}
			else if(count <=14){
				canvas.drawText("Lo",W/2+ offset-paint.measureText("LOADING")/2,0.85f*H,paint);

				offset=(int) (offset-factor);
			}

			else if(count <=21){
				canvas.drawText("Loa", W/2+ offset-paint.measureText("LOADING")/2, 0.85f*H,paint);

				offset=(int) (offset-factor);
			}
			else if(count <=28 ){

				
				canvas.drawText("Load", W/2+ offset-paint.measureText("LOADING")/2, 0.85f*H,paint);

				offset=(int) (offset-factor);
			}
			else if(count <=35){

				
				canvas.drawText("Loadi", W/2+ offset-paint.measureText("LOADING")/2, 0.85f*H,paint);

				offset=(int) (offset-factor);
			}
			else if(count <=42){

				
				canvas.drawText("Loadin", W/2+ offset-paint.measureText("LOADING")/2, 0.85f*H,paint);

				offset=(int) (offset-factor);
			}
			else if (count >42 && count<=50){
				
				canvas.drawText("Loading", W/2+ offset-paint.measureText("LOADING")/2, 0.85f*H,paint);

				offset=(int) (offset-factor);
			}
		else{
			canvas.drawText("Loading", W/2 - paint.measureText("LOADING")/2, 0.85f*H, paint);
		}
        // From the fiftieth call onward the flags are set again on every call until the caller
        // stops drawing the splash.
        if(count>=50)
        {                
        	GameCanvas.issplashscreen=false; 
            GameCanvas.isGameMainPageEnabled=true;
        } 
    }
}
