/*
 * Draws and drives the screen shown after a level is cleared: a half-transparent bubble that bobs
 * up and down, carrying a fish, a congratulation message and two play buttons, one to continue the
 * level and one for the next level. touch only records which button was hit by clearing its flag
 * in button. draw then plays that button's bubble-pop sprite from GameOver and, once the sprite
 * stops showing, calls continuePlay or nextLevel, which switch the static screen flags in
 * GameCanvas, Aquarium and MainPage.
 */
package ci.marineworld;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class LevelCleared extends ScreenManager {
	
	/**
	 * Top-left of the large bubble; the buttons, labels and fish are placed as fractions of the
	 * bubble bitmap's size from here, so changing buttonY moves them all together.
	 */
	float buttonX, buttonY,bitmapX,bitmapY;
	
	Typeface mainText = Typeface.createFromAsset(GameCanvas.gameContext
			.getResources().getAssets(), "CooperBlackStd-Italic.otf");
	Typeface titleText = Typeface
			.createFromAsset(GameCanvas.gameContext.getAssets(), "burrito.TTF");
	/**
	 * waitCounter counts down once per frame and drawing happens only when it hits zero; counter
	 * runs between 0 and 40 to time the bob cycle.
	 */
	int waitCounter, counter = 40;
	Fish fish;
	Paint paint1 = new Paint();
	/**
	 * One flag per button, continue then next; true shows the idle button, false means it was
	 * tapped and its pop animation or action is pending.
	 */
	boolean[] button = { true, true };
	boolean  checkCounter;

	LevelCleared() {
		paint1.setTextSize(GameCanvas.sh * 0.06f);
		paint1.setColor(Color.YELLOW);
		waitCounter = 10;
	
		// Alpha 150 of 255 makes everything drawn with the inherited paint partly transparent.
		paint.setAlpha(150);
		buttonX = GameCanvas.sw * 0.25f;
		buttonY = GameCanvas.sh * 0.1f;
		paint1.setTypeface(titleText);
		paint.setTypeface(mainText);
		fish = new Fish(buttonX + Images.blueLargeBubble.getWidth() * 4 / 10,
				buttonY + Images.blueLargeBubble.getHeight() * 6 / 10,
				Images.getFish(R.drawable.imageangle));
		  Aquarium.counter = 0;
	}

	public void draw(Canvas g) {
		Images.drawBackGround(g );
		// After construction or update, waitCounter is 10, so the first nine frames show only the
		// background; at the end of a drawn frame it is set to 1, so every later frame draws.
		waitCounter--;
		if (waitCounter == 0) {	
			// bob the bubble up and down between the counter limits
			if(!checkCounter){
				// Starting from 40, buttonY shrinks by a thousandth of the inherited height on
				// each even count, 20 steps over 40 frames, until counter is 0; the return pass
				// then makes 20 opposite steps, so the bubble ends where it started.
				if(counter%2 == 0)
				buttonY -= height*0.001f; 
				counter--;
			}else if(checkCounter){
				if(counter%2 == 0)
				buttonY += height*0.001f; 
				counter++;
			}
			
			if(counter == 0){
				checkCounter=true;
			}else if(counter == 40){
				checkCounter=false;
			}
		 
				g.drawBitmap(Images.blueLargeBubble, buttonX, buttonY, paint);
		
				if(button[0]){
					// The pop sprite is moved with the button every frame so its animation plays
					// where the button is drawn.
					GameOver.blueBubble.setX(buttonX + Images.blueLargeBubble
							.getWidth() * 2 / 10) ;
					GameOver.blueBubble.setY(buttonY + Images.blueLargeBubble
							.getHeight() * 6 / 10);
					
					g.drawBitmap(GameMainPage.play, buttonX
							+ Images.blueLargeBubble.getWidth() * 2 / 10, buttonY
							+ Images.blueLargeBubble.getHeight() * 6 / 10, paint);
				
					g.save();
					g.rotate(-10,buttonX, buttonY);
					paint1.setTextSize(GameCanvas.sh*0.05f);
					g.drawText("continue", (float) (buttonX + Images.blueLargeBubble
							.getWidth() * 1.1 / 10), (float) ( buttonY
							+ Images.blueLargeBubble.getHeight() * 6 / 10
							+ GameMainPage.play.getHeight()*8.5 / 10), paint1);
		
					g.drawText("level",
									(float) (buttonX + Images.blueLargeBubble
											.getWidth() * 1.5 / 10),
									buttonY + Images.blueLargeBubble.getHeight()
											* 6 / 10 + GameMainPage.play.getHeight(),
									paint1);
					g.restore();
				}else{
					// bubble pop animation finished: act on the button
					if (!GameOver.blueBubble.showBubbleSprite) {
					
						continuePlay();
						button[0] = true;
						GameOver.blueBubble.showBubbleSprite = true;
						GameOver.blueBubble.currentFrame =0;
						GameCanvas.touch = true;
						
				
					}else{
						GameOver.blueBubble.drawBox(g);
						GameOver.blueBubble.update(System.currentTimeMillis());
					}
				}

			// The fish follows the bob because its position is recomputed from buttonX and buttonY
			// on every frame.
			fish.setX(buttonX + Images.blueLargeBubble.getWidth() * 4 / 10);
			fish.setY(buttonY + Images.blueLargeBubble.getHeight() * 5 / 10);
			fish.singleFishDraw(g);
			fish.update(System.currentTimeMillis());
			
			paint.setTextSize(GameCanvas.sh * 0.07f);
			g.save();
			g.rotate(-1,buttonX, buttonY);
			g.drawText("Congratulations..",
					GameCanvas.sw * 0.5f - paint.measureText("Congratulations..") / 2,
					buttonY + Images.blueLargeBubble.getHeight() * 3 / 10, paint);
			g.drawText("Level Complete",
					buttonX + Images.blueLargeBubble.getWidth() * 3 / 10,
					buttonY + Images.blueLargeBubble.getHeight() * 4 / 10,
					paint1);
			g.restore();
				if(button[1]){
					GameOver.blueBubble1.setX(buttonX+Images.blueLargeBubble.getWidth()*5/10);
					GameOver.blueBubble1.setY(buttonY+Images.blueLargeBubble.getHeight()*6/10);
					g.drawBitmap(GameMainPage.play, buttonX+Images.blueLargeBubble.getWidth()*5/10, buttonY+Images.blueLargeBubble.getHeight()*6/10, paint);
					g.save();
					g.rotate(10,buttonX, buttonY);
					g.drawText("next", buttonX+Images.blueLargeBubble.getWidth()*7/10, buttonY+Images.blueLargeBubble.getHeight()*6/10+GameMainPage.play.getHeight()*2/10, paint1);
					g.drawText("level", (float) (buttonX+Images.blueLargeBubble.getWidth()*6.7/10), (float) (buttonY+Images.blueLargeBubble.getHeight()*6/10+GameMainPage.play.getHeight()*3.5/10), paint1);
					
					g.restore();
				}else{
					if (!GameOver.blueBubble1.showBubbleSprite) {
						nextLevel();
						button[1] = true;
						GameCanvas.touch = true;
						GameOver.blueBubble1.showBubbleSprite = true;
						GameOver.blueBubble1.currentFrame =0;
					}else{
					GameOver.blueBubble1.drawBox(g);
					GameOver.blueBubble1.update(System.currentTimeMillis());
					}
				
					
				}showLevelData(g);
				waitCounter = 1;
		}
	}	

	public void showLevelData(Canvas g){
		int levelSelect= MainPage.levelSelect;
		MainPage.levelList.get(Aquarium.levelnumber).getLevelScore();
		MainPage.levelList.get(levelSelect).getName();
	}
	private void continuePlay() {
		GameCanvas.isAquariumEnabled = true;
		GameCanvas.islevelClearedEnabled = false;
		Aquarium.isLevelCleared = false;
		Aquarium.draw = true;
		Fish.speed = GameCanvas.sw/GameCanvas.sh*18;
		Aquarium.spawnTime = 4;
		Aquarium.levelChange = false;
		// Resetting waitCounter makes the next visit to this screen wait ten frames again.
		update();
	}

	private void nextLevel() {
		GameCanvas.islevelClearedEnabled = false;
		GameCanvas.isMainPageEnabled = true;
		Aquarium.isLevelCleared = false;
		// Unless levelnumber is 4, MainPage.stop is cleared only when the level just finished is
		// not flagged as a replay.
		if(Aquarium.levelnumber != 4){
			if(!MainPage.levelList.get(Aquarium.levelnumber).replay)
				MainPage.stop = false;
		}
		MainPage.increment = true;
		// A level that is cleared and reports its lock status as true is marked for replay.
		if(MainPage.levelList.get(Aquarium.levelnumber).isLevelClearedStatus() && MainPage.levelList.get(Aquarium.levelnumber).isLevelLockStatus() == true)
			MainPage.levelList.get(Aquarium.levelnumber).setReplay(true);
		
		update();
	}

	public void update() {
			waitCounter = 10;
	}

	public void touch(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		// Hit-tests the left play bitmap using the same fractions as draw, so moving a button in
		// draw needs the same change here.
		if (x > buttonX
				+ Images.blueLargeBubble.getWidth() * 2 / 10
				&& x <= buttonX + Images.blueLargeBubble.getWidth() * 2
						/ 10 + GameMainPage.play.getWidth()
				&& y > buttonY + Images.blueLargeBubble.getHeight() * 6 / 10&& y <= buttonY + Images.blueLargeBubble.getHeight()
				* 6 / 10 + GameMainPage.play.getHeight()) {
			button[0] = false;
			// touch stays off until draw has run the pop animation and the button's action, which
			// sets it back to true.
			GameCanvas.touch = false;
		} else if (x > buttonX + Images.blueLargeBubble.getWidth() * 5 / 10
				&& x <= buttonX + Images.blueLargeBubble.getWidth() * 5
						/ 10 + GameMainPage.play.getWidth()
				&& y > buttonY + Images.blueLargeBubble.getHeight() * 6 / 10
				&& y <= buttonY + Images.blueLargeBubble.getHeight() * 6
						/ 10 + GameMainPage.play.getHeight()) {
			button[1] = false;
			GameCanvas.touch = false;
		}
	}
}
