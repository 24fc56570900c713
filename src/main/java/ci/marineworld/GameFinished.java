/*
 * Shows the end-of-game panel: a large bubble with thank-you text, an Ok button and a fish that
 * bob up and down together. After Ok is tapped it sends the player to the main page. touch only
 * records the tap and blocks further input through GameCanvas.touch. draw makes the switch on a
 * later frame, sometimes after playing the burst of the bubble shared through
 * GameOver.blueBubble1.
 */
package ci.marineworld;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class GameFinished extends ScreenManager{

	/**
	 * These initializers read GameCanvas.gameContext, so it must be set before this class is
	 * constructed.
	 */
	Typeface mainText = Typeface.createFromAsset(GameCanvas.gameContext.getResources().getAssets(), "CooperBlackStd-Italic.otf") ;
	Typeface titleText = Typeface.createFromAsset(GameCanvas.gameContext.getAssets(), "burrito.TTF");

	float buttonX,buttonY;
	String string;
	float  bitmapX, bitmapY;
	/**
	 * Only index 1 is read: it is true while Ok is shown and false from the tap until the switch.
	 */
	boolean[] button = new boolean[] {true,true};
	int counter = 40;
	boolean checkCounter,sound;
	Paint paint1;
	int waitCounter;
	Fish fish;


	public GameFinished() {
		super();
		paint1 = new Paint();
		paint1.setTextSize(GameCanvas.sh*0.06f);
		paint1.setColor(Color.YELLOW);
		// draw shows the panel only when this reaches 0, so the first nine calls show just the
		// background. After that it is reset to 1 and every call draws.
		waitCounter = 10;
		paint.setAlpha(150);
		buttonX = GameCanvas.sw*0.25f;
		buttonY = GameCanvas.sh*0.1f;
		paint1.setTypeface(titleText);
		paint.setTypeface(mainText);
		string = "";
		sound = true;
		fish = new Fish(buttonX+(Images.blueLargeBubble.getWidth()*4/10), buttonY+(Images.blueLargeBubble.getHeight()*5/10), Images.getFish(R.drawable.imagefubus));
	}

	@Override
	public void draw(Canvas canvas) {
		Images.drawBackGround(canvas);

		waitCounter--;
		if(waitCounter == 0){
			if(!checkCounter){
				// counter runs from 40 down to 0 and back, moving the panel only on even values.
				// That gives 20 moves of height*0.001 each way, a swing of height*0.02 (38.4 when
				// height is 1920).
				if(counter%2 == 0){

					buttonY -= height*0.001f;

				}
				counter--;
			}else if(checkCounter){

				if(counter%2 == 0){

					buttonY += height*0.001f;

				}
				counter++;
			}

			if(counter == 0){
				checkCounter = true;
			}else if(counter == 40){
				checkCounter = false;
			}

			canvas.drawBitmap(Images.blueLargeBubble,buttonX, buttonY ,  paint);

			paint.setTextSize(GameCanvas.sh*0.07f);

			canvas.save();
			// Tilts the text by one degree about the panel corner; save and restore keep the tilt
			// off the button and fish.
			canvas.rotate(-1, buttonX, buttonY);
			canvas.drawText("Game Finished",GameCanvas.sw*0.5f-paint.measureText("Game Finished")/2f, buttonY+(Images.blueLargeBubble.getHeight()*3/10),paint);
			canvas.drawText("Thank You",GameCanvas.sw*0.5f-paint1.measureText("Thank You")/2f, buttonY+(Images.blueLargeBubble.getHeight()*4/10),paint1);		
			canvas.drawText("For Saving Precious",GameCanvas.sw*0.5f-paint1.measureText("For Saving Precious")/2f, buttonY+(Images.blueLargeBubble.getHeight()*5/10),paint1);
			canvas.drawText("Aquatic",GameCanvas.sw*0.37f-paint1.measureText("Aquatic")/2f, buttonY+(Images.blueLargeBubble.getHeight()*6/10),paint1);
			canvas.drawText("Animals",GameCanvas.sw*0.6f-paint1.measureText("Animals")/2f, buttonY+(Images.blueLargeBubble.getHeight()*6/10),paint1);
			canvas.restore();

			if(button[1]){
				// The shared bubble is moved onto the button every frame, so any burst plays where
				// the button sits.
				GameOver.blueBubble1.setX(buttonX+	(Images.blueLargeBubble.getWidth()*3.5f/10));
				GameOver.blueBubble1.setY(buttonY+(Images.blueLargeBubble.getHeight()*6/10));

				canvas.drawBitmap(GameMainPage.play,  (float)(buttonX+	(Images.blueLargeBubble.getWidth()*3.5/10)), buttonY+(Images.blueLargeBubble.getHeight()*6/10), paint);

				canvas.save();
				canvas.rotate(10, buttonX,buttonY);
				canvas.drawText("Ok",  (float)(buttonX+	(Images.blueLargeBubble.getWidth()*5.5/10)), buttonY+(Images.blueLargeBubble.getHeight()*6/10)+(GameMainPage.play.getHeight()*3/10), paint1);
				canvas.restore();

			}else {
				// If the shared bubble is not already bursting, the switch happens now and arms
				// the burst for later. Otherwise the burst plays until update wraps its frames and
				// clears the flag, and the next drawn frame switches.
				if(!GameOver.blueBubble1.showBubbleSprite){
					GameCanvas.isMainPageEnabled = true;
					GameCanvas.isGameFinished = false;
					GameCanvas.touch = true;
					button[1] = true;
					GameOver.blueBubble1.showBubbleSprite = true;
					GameOver.blueBubble1.currentFrame = 0; 
				}else {
					
					GameOver.blueBubble1.drawBox(canvas);
					GameOver.blueBubble1.update(System.currentTimeMillis());
					
				}

			}
			// The fish is repositioned every frame so it bobs with the panel.
			fish.setX(buttonX+	(Images.blueLargeBubble.getWidth()*4/10));
			fish.setY(buttonY+(Images.blueLargeBubble.getHeight()*5/10));
			fish.singleFishDraw(canvas);
			fish.update(System.currentTimeMillis());
			
			waitCounter = 1;
		}
	}

	@Override
	public void touch(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();


		// The hit box is the play bitmap's rectangle at 35% across and 60% down the panel, where
		// draw puts it; its left and top edges are excluded.
		if(x > buttonX+(Images.blueLargeBubble.getWidth()*3.5/10.0) && x <= buttonX+(Images.blueLargeBubble.getWidth()*3.5/10.0)+GameMainPage.play.getWidth()
				&& y >  buttonY+(Images.blueLargeBubble.getHeight()*6/10) && y <= buttonY+(Images.blueLargeBubble.getHeight()*6/10)+GameMainPage.play.getHeight()){
			button[1] = false;
			GameCanvas.touch = false;

		}


	}
}
