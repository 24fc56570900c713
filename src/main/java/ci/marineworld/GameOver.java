/*
 * Shows the end-of-level bubble, after a short delay, with Restart and End buttons, a bobbing
 * seahorse and the failure text. As on the title screen, touch only clears a button flag and
 * GameCanvas.touch. draw then plays that button's pop coin, and when the coin's showBubbleSprite
 * reads false it switches screens. Restart resets the aquarium and returns to it; End returns to
 * the main page and updates level progress. Both buttons reuse the static GameMainPage.play
 * bitmap, so GameMainPage must have been constructed before this screen draws or takes touches.
 */
package ci.marineworld;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class GameOver extends ScreenManager {
	/**
	 * Pop coins for Restart and End; they are static, so all GameOver instances share them.
	 */
	static Coin blueBubble, blueBubble1;
	float bitmapX, bitmapY;
	float buttonX, buttonY;
	Fish fish;
	/**
	 * Bobbing counter that runs from 40 down to 0 and back; checkCounter true means it is counting
	 * up.
	 */
	int counter = 40;
	boolean checkCounter;
	/**
	 * Countdown of frames before anything other than the background is drawn.
	 */
	int waitCounter;

	boolean[] button = { true, true };
	Typeface mainText, titleText;
	Paint paint1;

	public GameOver() {
		mainText = Typeface.createFromAsset(GameCanvas.gameContext
				.getResources().getAssets(), "CooperBlackStd-Italic.otf");
		titleText = Typeface.createFromAsset(GameCanvas.gameContext.getAssets(),
				"burrito.TTF");
		paint1 = new Paint();
		paint1.setTextSize(GameCanvas.sh * 0.06f);
		paint1.setColor(Color.YELLOW);
		waitCounter = 10;
		// paint is inherited; here it becomes translucent (alpha 150) and gets the main font, and
		// it is used for the large bubble, the button bitmaps and the 'Level Failed' text.
		paint.setAlpha(150);
		buttonX = GameCanvas.sw * 0.25f;
		buttonY = GameCanvas.sh * 0.10f;
		paint1.setTypeface(titleText);
		paint.setTypeface(mainText);
		fish = new Fish(
				buttonX + Images.blueLargeBubble.getWidth() * 4 / 10, buttonY
						+ Images.blueLargeBubble.getHeight() * 3 / 10,
				Images.getFish(R.drawable.imageseahorse));
		blueBubble = new Coin(0.0f, 0.0f, Images.blueSpriteBubble);
		blueBubble.showBubbleSprite = true;
		blueBubble.setBubbleSprite(Images.blueSpriteBubble);
		blueBubble.free = true;
		blueBubble.setFramePeriod(10);
		blueBubble.currentFrame = 0;
		blueBubble1 = new Coin(0.0f, 0.0f, Images.blueSpriteBubble);
		blueBubble1.showBubbleSprite = true;
		blueBubble1.setBubbleSprite(Images.blueSpriteBubble);
		blueBubble1.free = true;
		blueBubble1.setFramePeriod(10);
		blueBubble1.currentFrame = 0;
	}

	@Override
	public void draw(Canvas canvas) {
		Images.drawBackGround(canvas);
		// waitCounter starts at 10, so the first nine frames show only the background. From the
		// tenth frame on it is reset to 1 at the end of the body, so every later frame runs the
		// body.
		waitCounter--;
		if (waitCounter == 0) {
			// Here the first half moves the bubble up: 20 steps of 0.1% of the height on even
			// counter values, then 20 steps back down, giving an 80-frame cycle.
			if (!checkCounter) {
				if (counter % 2 == 0) {
					buttonY -= height * 0.001f;
				}
				counter--;
			} else if (checkCounter) {
				if (counter % 2 == 0) {
					buttonY += height * 0.001f;
				}
				counter++;
			}
			if (counter == 0) {
				checkCounter = true;
			} else if (counter == 40) {
				checkCounter = false;
			}
			canvas.drawBitmap(Images.blueLargeBubble, buttonX, buttonY, paint);
			// Restart sits at 2/10 of the bubble width and End at 5/10, both 6/10 of the way down.
			// The touch test repeats these offsets, so the two must change together.
			if (button[0]) {
				blueBubble.setX(buttonX
						+ Images.blueLargeBubble.getWidth() * 2 / 10);
				blueBubble.setY(buttonY
						+ Images.blueLargeBubble.getHeight() * 6 / 10);
				canvas.drawBitmap(GameMainPage.play,
						buttonX + Images.blueLargeBubble.getWidth() * 2 / 10,
						buttonY + Images.blueLargeBubble.getHeight() * 6 / 10,
						paint);
				canvas.save();
				canvas.rotate(-10, buttonX, buttonY);
				paint1.setTextSize(GameCanvas.sh * 0.05f);
				canvas.drawText("Restart", (float) (buttonX
						+ Images.blueLargeBubble.getWidth() * 1.3 / 10.0),
						(float) (buttonY
								+ Images.blueLargeBubble.getHeight() * 6 / 10 + GameMainPage.play
								.getHeight() * 8.5 / 10.0), paint1);
				canvas.restore();
			} else if (!blueBubble.showBubbleSprite) {
				// Restart leaves this screen, resets the aquarium and shows it again, then makes
				// the button and coin reusable.
				GameCanvas.isGameOverEnabled = false;
				GameCanvas.aquarium.reset();
				GameCanvas.isAquariumEnabled = true;
				GameCanvas.touch = true;
				button[0] = true;
				blueBubble.showBubbleSprite = true;
				blueBubble.currentFrame = 0;
			} else {
				blueBubble.drawBox(canvas);
				blueBubble.update(System.currentTimeMillis());
			}
			fish.setX(buttonX + Images.blueLargeBubble.getWidth() * 4 / 10);
			fish.setY(buttonY + Images.blueLargeBubble.getHeight() * 5 / 10);
			fish.singleFishDraw(canvas);
			fish.update(System.currentTimeMillis());
			paint.setTextSize(GameCanvas.sh * 0.07f);
			canvas.save();
			canvas.rotate(-1, buttonX, buttonY);
			// 'Level Failed' shows only for an uncleared level, while 'Try again..!!' is always
			// drawn.
			if (!MainPage.levelList.get(Aquarium.levelnumber)
					.isLevelClearedStatus()) {
				canvas.drawText("Level Failed ", (float) (buttonX
						+ Images.blueLargeBubble.getWidth() * 2.5 / 10.0),
						buttonY + Images.blueLargeBubble.getHeight() * 3 / 10,
						paint);
			}
			canvas.drawText("Try again..!!", (float) (buttonX
					+ Images.blueLargeBubble.getWidth() * 3.5 / 10.0),
					buttonY + Images.blueLargeBubble.getHeight() * 4 / 10,
					paint1);
			canvas.restore();
			if (button[1]) {
				blueBubble1.setX(buttonX
						+ Images.blueLargeBubble.getWidth() * 5 / 10);
				blueBubble1.setY(buttonY
						+ Images.blueLargeBubble.getHeight() * 6 / 10);
				canvas.drawBitmap(GameMainPage.play,
						buttonX + Images.blueLargeBubble.getWidth() * 5 / 10,
						buttonY + Images.blueLargeBubble.getHeight() * 6 / 10,
						paint);

				canvas.save();
				canvas.rotate(10, buttonX, buttonY);
				canvas.drawText("End",
						buttonX + Images.blueLargeBubble.getWidth() * 7 / 10,
						buttonY + Images.blueLargeBubble.getHeight() * 6 / 10
								+ GameMainPage.play.getHeight() * 2 / 10, paint1);
				canvas.restore();
			} else if (!blueBubble1.showBubbleSprite) {
				// End goes back to the main page; level data is updated only for a replay or a
				// cleared level.
				GameCanvas.isGameOverEnabled = false;
				GameCanvas.isMainPageEnabled = true;
				GameCanvas.touch = true;
				if (MainPage.levelList.get(Aquarium.levelnumber).isReplay()
						|| MainPage.levelList.get(Aquarium.levelnumber)
								.isLevelClearedStatus()) {
					Aquarium.updateLevelData();
				}
				MainPage.increment = true;

				// MainPage.stop is cleared only on a cleared level that is not a replay and is not
				// level number 4.
				if (MainPage.levelList.get(Aquarium.levelnumber)
						.isLevelClearedStatus()
						&& Aquarium.levelnumber != 4
						&& !MainPage.levelList.get(Aquarium.levelnumber)
								.isReplay()) {
					MainPage.stop = false;
				}

				button[1] = true;
				blueBubble1.showBubbleSprite = true;
				blueBubble1.currentFrame = 0;
			} else {
				blueBubble1.drawBox(canvas);
				blueBubble1.update(System.currentTimeMillis());
			}
			waitCounter = 1;
		}
	}

	@Override
	public void touch(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// Bounds exclude the left and top edges and include the right and bottom ones; a press
		// outside both buttons changes nothing.
		if (x > buttonX + Images.blueLargeBubble.getWidth() * 2 / 10
				&& x <= buttonX + Images.blueLargeBubble.getWidth() * 2 / 10
						+ GameMainPage.play.getWidth()
				&& y > buttonY + Images.blueLargeBubble.getHeight() * 6 / 10
				&& y <= buttonY + Images.blueLargeBubble.getHeight() * 6
						/ 10 + GameMainPage.play.getHeight()) {
			button[0] = false;
			GameCanvas.touch = false;
		} else if (x > buttonX + Images.blueLargeBubble.getWidth() * 5 / 10
				&& x <= buttonX + Images.blueLargeBubble.getWidth() * 5 / 10
						+ GameMainPage.play.getWidth()
				&& y > buttonY + Images.blueLargeBubble.getHeight() * 6 / 10
				&& y <= buttonY + Images.blueLargeBubble.getHeight() * 6
						/ 10 + GameMainPage.play.getHeight()) {
			button[1] = false;
			GameCanvas.touch = false;
		}
	}

}
