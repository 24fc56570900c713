/*
 * Draws the pause screen after a short delay: a bobbing bubble holding a resume button, a second
 * button, a fish sprite and a title. A tap on a button clears its flag in button and clears
 * GameCanvas.touch. Draw then plays the matching GameOver bubble animation, and once that
 * animation's showBubbleSprite reads false it acts and restores the flags. Resume hands control
 * back to the aquarium by flipping the GameCanvas screen flags; the second button toggles sound.
 * Button positions follow the bubble's moving top-left corner, so draw and touch compute the same
 * rectangles.
 */
package ci.marineworld;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class PauseScreen extends ScreenManager {
	Typeface mainText;
	Typeface titleText;
	Paint paint1;
	/**
	 * Bob phase: counts from 40 down to 0 while moving the bubble up, then back up to 40 while
	 * moving it down.
	 */
	int counter = 40;
	/**
	 * True while a button waits for a tap; index 0 is resume, index 1 the second button.
	 */
	boolean[] button = new boolean[] { true, true };

	Fish fish;
	/**
	 * Frames left before the screen draws anything beyond the background.
	 */
	int waitCounter;
	float bitmapX, bitmapY, buttonX, buttonY;
	String string;
	/**
	 * Bob direction: false while counter falls, true while it rises.
	 */
	boolean checkCounter;
	boolean sound;

	public PauseScreen() {
		mainText = Typeface.createFromAsset(GameCanvas.gameContext.getResources()
				.getAssets(), "CooperBlackStd-Italic.otf");
		titleText = Typeface.createFromAsset(
				GameCanvas.gameContext.getAssets(), "burrito.TTF");

		paint1 = new Paint();
		paint1.setTextSize(GameCanvas.sh * 0.06f);
		paint1.setColor(Color.YELLOW);
		waitCounter = 10;
		// The semi-transparent inherited paint is used for the bubble, the play images and the
		// title text.
		paint.setAlpha(150);
		buttonX = GameCanvas.sw * 0.25f;
		buttonY = GameCanvas.sh * 0.1f;

		paint1.setTypeface(titleText);
		paint.setTypeface(mainText);

		string = "";
		sound = true;
		fish = new Fish(buttonX + (Images.blueLargeBubble.getWidth() * 4 / 10),
				buttonY + (Images.blueLargeBubble.getHeight() * 6 / 10),
				Images.getFish(R.drawable.imagestarfish));
	}

	public void draw(Canvas canvas) {
		Images.drawBackGround(canvas);
		// waitCounter starts at 10 and is reset to 1 after drawing. So the first nine frames show
		// only the background, and every frame after that draws in full.
		waitCounter--;

		if (waitCounter == 0) {
			// bob the bubble up and down
			if (checkCounter == false) {
				// Moving only on even counts gives 20 steps of 0.1% of the height each way: 2% of
				// the height up from 40 to 0, and 2% back down from 0 to 40.
				if (counter % 2 == 0) {
					buttonY = buttonY - (height * 0.001f);
				}
				counter--;
			} else if (checkCounter == true) {
				if (counter % 2 == 0) {
					buttonY = buttonY + (height * 0.001f);
				}
				counter++;
			}

			if (counter == 0) {
				checkCounter = true;
			} else if (counter == 40) {
				checkCounter = false;
			}

			canvas.drawBitmap(Images.blueLargeBubble, buttonX, buttonY, paint);
			// Keeps the bubble sprite aligned with the resume button so its animation plays in
			// place.
			if (button[0]) {
				GameOver.blueBubble
						.setX(buttonX
								+ (Images.blueLargeBubble.getWidth() * 2 / 10));
				GameOver.blueBubble.setY(buttonY
						+ (Images.blueLargeBubble.getHeight() * 6 / 10));
				// Integer division truncates these offsets; for example, a 333-pixel-wide bubble
				// gives 666 / 10 = 66.
				canvas.drawBitmap(GameMainPage.play, buttonX
						+ (Images.blueLargeBubble.getWidth() * 2 / 10), buttonY
						+ (Images.blueLargeBubble.getHeight() * 6 / 10), paint);
				// Text is drawn on a canvas rotated -10 degrees about the bubble corner. save and
				// restore keep that rotation off later drawing.
				canvas.save();
				canvas.rotate(-10, buttonX, buttonY);
				paint1.setTextSize(GameCanvas.sh * 0.05f);
				canvas.drawText("Resume",
						(float) (buttonX
								+ (Images.blueLargeBubble.getWidth() * 1.3 / 10)),
						(float) (buttonY
								+ (Images.blueLargeBubble.getHeight() * 6 / 10) + (GameMainPage.play
								.getHeight() * 8.5 / 10)), paint1);
				canvas.drawText("game",
						(float) (buttonX
								+ (Images.blueLargeBubble.getWidth() * 1.5 / 10)),
						(float) (buttonY
								+ (Images.blueLargeBubble.getHeight() * 6 / 10) + (GameMainPage.play
								.getHeight())), paint1);

				canvas.restore();
			} else if (GameOver.blueBubble.showBubbleSprite == false) {

				// The resume animation has finished. Switch back to the aquarium, re-enable touch,
				// and re-arm the button and bubble for the next pause.
				GameCanvas.isAquariumEnabled = true;
				GameCanvas.isToMainMenuEnabled = false;
				GameCanvas.isPauseScreenEnabled = false;
				GameCanvas.touch = true;
				button[0] = true;
				GameOver.blueBubble.showBubbleSprite = true;
				GameOver.blueBubble.currentFrame = 0;
			} else {

				// While the animation runs, draw it and advance its frame.
				GameOver.blueBubble.drawBox(canvas);
				GameOver.blueBubble.update(System.currentTimeMillis());
			}
			fish.setX(buttonX + (Images.blueLargeBubble.getWidth() * 4 / 10));
			fish.setY(buttonY + (Images.blueLargeBubble.getHeight() * 5 / 10));

			fish.singleFishDraw(canvas);
			fish.update(System.currentTimeMillis());
			paint.setTextSize(GameCanvas.sh * 0.07f);
			canvas.save();
			canvas.rotate(-1, buttonX, buttonY);
			canvas.drawText("Game Paused..!",
					buttonX + (Images.blueLargeBubble.getWidth() * 2 / 10),
					buttonY + (Images.blueLargeBubble.getHeight() * 3 / 10),
					paint);
			canvas.restore();
			if (button[1]) {
				GameOver.blueBubble1
						.setX(buttonX
								+ (Images.blueLargeBubble.getWidth() * 5 / 10));
				GameOver.blueBubble1.setY(buttonY
						+ (Images.blueLargeBubble.getHeight() * 6 / 10));

				canvas.drawBitmap(GameMainPage.play, buttonX
						+ (Images.blueLargeBubble.getWidth() * 5 / 10), buttonY
						+ (Images.blueLargeBubble.getHeight() * 6 / 10), paint);
				canvas.save();
				canvas.rotate(10, buttonX, buttonY);
				canvas.drawText(
						"Touch",
						buttonX + (Images.blueLargeBubble.getWidth() * 7 / 10),
						buttonY + (Images.blueLargeBubble.getHeight() * 6 / 10)
								+ (GameMainPage.play.getHeight() * 2 / 10),
						paint1);
				canvas.drawText(
						string,
						(float) (buttonX + (Images.blueLargeBubble.getWidth() * 6.7 / 10)),
						(float) (buttonY
								+ (Images.blueLargeBubble.getHeight() * 6 / 10) + (GameMainPage.play
								.getHeight() * 3.5 / 10)), paint1);

				canvas.restore();

			} else if (GameOver.blueBubble1.showBubbleSprite == false) {
				// When the second animation ends, the sound flag is toggled and string is emptied
				// in both cases. Touch is re-enabled without changing screens.
				if (sound) {
					sound = false;
					string = "";

				} else {
					sound = true;
					string = "";

				}
				GameCanvas.touch = true;
				button[1] = true;
				GameOver.blueBubble1.showBubbleSprite = true;
				GameOver.blueBubble1.currentFrame = 0;
			} else {
				GameOver.blueBubble1.drawBox(canvas);
				GameOver.blueBubble1.update(System.currentTimeMillis());
			}

			waitCounter = 1;
		}
	}

	/**
	 * Hit boxes match where draw places the play images: left edge at 2/10 or 5/10 of the bubble
	 * width, top edge at 6/10 of its height, sized by the play bitmap. A hit clears that button's
	 * flag and GameCanvas.touch, which draw restores when the animation ends.
	 */
	@Override
	public void touch(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if (x > buttonX + (Images.blueLargeBubble.getWidth() * 2 / 10)
				&& x <= buttonX
						+ (Images.blueLargeBubble.getWidth() * 2 / 10)
						+ GameMainPage.play.getWidth()
				&& y > buttonY + (Images.blueLargeBubble.getHeight() * 6 / 10)
				&& y <= buttonY
						+ (Images.blueLargeBubble.getHeight() * 6 / 10)
						+ GameMainPage.play.getHeight()) {
			button[0] = false;
			GameCanvas.touch = false;
		}

		else if (x > buttonX + (Images.blueLargeBubble.getWidth() * 5 / 10)
				&& x <= buttonX
						+ (Images.blueLargeBubble.getWidth() * 5 / 10)
						+ GameMainPage.play.getWidth()
				&& y > buttonY + (Images.blueLargeBubble.getHeight() * 6 / 10)
				&& y <= buttonY
						+ (Images.blueLargeBubble.getHeight() * 6 / 10)
						+ GameMainPage.play.getHeight()) {

			button[1] = false;
			GameCanvas.touch = false;
		}
	}
}
