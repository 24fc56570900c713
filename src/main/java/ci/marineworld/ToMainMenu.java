/*
 * Confirmation screen that floats a bobbing bubble panel with a fish, a plea and Yes and No
 * buttons. touch only marks a button as pressed. draw then plays that button's shared GameOver
 * bubble sprite, and once the sprite is no longer showing it switches GameCanvas to the aquarium
 * (Yes) or the main page (No). It also resets the button and sprite for the next visit. Hit boxes
 * use the same offsets as the drawn buttons, so both follow the bob.
 */
package ci.marineworld;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class ToMainMenu extends ScreenManager {

    /**
     * Bob phase, running from 40 down to 0 and back; the panel moves only on even values.
     */
    int counter = 40;
    /**
     * Frame delay: starting at 10, the panel first appears on the tenth draw call, and it is then
     * reset to 1 so every later call draws.
     */
    int waitCounter;
    boolean checkCounter;
    float buttonX, buttonY;
    float bitmapX, bitmapY;
    Fish fish;
    /**
     * Index 0 is Yes and 1 is No; true means idle, false means pressed with the exit sequence
     * pending.
     */
    boolean[] button = {true, true};
    Typeface mainText = Typeface
            .createFromAsset(
                    GameCanvas.gameContext.getResources().getAssets(),
                    "CooperBlackStd-Italic.otf");
    Typeface titleText = Typeface.createFromAsset(GameCanvas.gameContext.getAssets(), "burrito.TTF");
    Paint paint1 = new Paint();

    ToMainMenu() {
        paint1.setTextSize(GameCanvas.sh * 0.06f);
        paint1.setColor(Color.YELLOW);
        waitCounter = 10;
        paint.setAlpha(150);
        buttonX = GameCanvas.sw * 0.25f;
        buttonY = GameCanvas.sh * 0.1f;
        paint1.setTypeface(titleText);
        paint.setTypeface(mainText);
        fish = new Fish(width * 0.35f, buttonY + Images.blueLargeBubble.getHeight() * 3 / 10, Images.getFish(R.drawable.imagetoison));
    }

    @Override
    public void draw(Canvas canvas) {

        Images.drawBackGround(canvas);
        waitCounter--;
        if (waitCounter == 0) {

            // Worked cycle: from 40, the even values 40, 38 ... 2 each lift the panel by 0.1% of
            // height, 2% in all over 40 frames. The way back moves on 0, 2 ... 38, so the panel
            // returns to its start after 80 frames.
            if (checkCounter == false) {
                if (counter % 2 == 0)
                    buttonY -= height * 0.001f;
                counter--;
            } else if (checkCounter == true) {
                if (counter % 2 == 0)
                    buttonY += height * 0.001f;
                counter++;
            }
            if (counter == 0) {
                checkCounter = true;
            } else if (counter == 40) {
                checkCounter = false;
            }
            canvas.drawBitmap(Images.blueLargeBubble, buttonX, buttonY, paint);

            if (button[0] == true) {
                // The shared sprite follows the Yes button every frame so its burst plays where
                // the button now is. The offsets use integer division, e.g. a 505-pixel bubble
                // gives 505 * 2 / 10 = 101.
                GameOver.blueBubble.setX(buttonX + Images.blueLargeBubble.getWidth() * 2 / 10);
                GameOver.blueBubble.setY(buttonY + Images.blueLargeBubble.getHeight() * 6 / 10);
                canvas.drawBitmap(GameMainPage.play, buttonX + Images.blueLargeBubble.getWidth() * 2 / 10, buttonY + Images.blueLargeBubble.getHeight() * 6 / 10, paint);
                // save, rotate and restore confine the 10-degree tilt, pivoted on the panel's
                // top-left corner, to this label.
                canvas.save();
                canvas.rotate(-10, buttonX, buttonY);
                paint1.setTextSize(GameCanvas.sh * 0.05f);
                canvas.drawText("Yes", buttonX + Images.blueLargeBubble.getWidth() * 2 / 10, (float) (buttonY + Images.blueLargeBubble.getHeight() * 6 / 10 + GameMainPage.play.getHeight() * 8.5 / 10), paint1);
                canvas.restore();

            } else {
                // Once the sprite's showing flag is false, the screen hands over to the aquarium.
                // It resets the button, flag and frame so the next visit starts fresh, and
                // restores the GameCanvas.touch that touch cleared.
                if (!GameOver.blueBubble.showBubbleSprite) {
                    GameCanvas.isAquariumEnabled = true;
                    GameCanvas.islevelClearedEnabled = false;
                    Aquarium.draw = true;
                    GameCanvas.isToMainMenuEnabled = false;
                    button[0] = true;
                    GameOver.blueBubble.showBubbleSprite = true;
                    GameOver.blueBubble.currentFrame = 0;
                    GameCanvas.touch = true;
                } else {
                    // While the flag stays true, the burst animation is drawn and advanced by the
                    // current time.
                    GameOver.blueBubble.drawBox(canvas);
                    GameOver.blueBubble.update(System.currentTimeMillis());
                }
            }

            // The fish is placed anew each frame, overriding its constructor position, so it rides
            // the bob at one third of the bubble's height.
            fish.setX(width * 0.45f);
            fish.setY(buttonY + Images.blueLargeBubble.getHeight() / 3);
            fish.singleFishDraw(canvas);

            fish.update(System.currentTimeMillis());

            paint.setTextSize(GameCanvas.sh * 0.07f);
            canvas.save();
            canvas.rotate(-1, buttonX, buttonY);
            canvas.drawText("Please..!! Save ", (float) (buttonX + Images.blueLargeBubble.getWidth() * 2.5 / 10), buttonY + Images.blueLargeBubble.getHeight() * 3 / 10, paint);
            canvas.drawText("Them ", buttonX + Images.blueLargeBubble.getWidth() * 4 / 10, buttonY + Images.blueLargeBubble.getHeight() * 4 / 10, paint);
            canvas.restore();
            if (button[1] == true) {
                GameOver.blueBubble1.setX(buttonX + Images.blueLargeBubble.getWidth() * 5 / 10);
                GameOver.blueBubble1.setY(buttonY + Images.blueLargeBubble.getHeight() * 6 / 10);
                canvas.drawBitmap(GameMainPage.play, buttonX + Images.blueLargeBubble.getWidth() * 5 / 10, buttonY + Images.blueLargeBubble.getHeight() * 6 / 10, paint);
                canvas.save();
                canvas.rotate(10, buttonX, buttonY);
                canvas.drawText("No", buttonX + Images.blueLargeBubble.getWidth() * 7 / 10, buttonY + Images.blueLargeBubble.getHeight() * 6 / 10 + GameMainPage.play.getHeight() * 2 / 10, paint1);
                canvas.restore();

            } else {
                if (!GameOver.blueBubble1.showBubbleSprite) {
                    GameCanvas.isMainPageEnabled = true;
                    GameCanvas.isToMainMenuEnabled = false;
                    // Level data is saved only for a replayed or cleared level; stop is cleared
                    // only for a first clear of a level other than level 4.
                    if (MainPage.levelList.get(Aquarium.levelnumber).isReplay() || MainPage.levelList.get(Aquarium.levelnumber).isLevelClearedStatus()) {
                        Aquarium.updateLevelData();
                    }
                    MainPage.increment = true;
                    if (MainPage.levelList.get(Aquarium.levelnumber).isLevelClearedStatus() && Aquarium.levelnumber != 4 && !MainPage.levelList.get(Aquarium.levelnumber).isReplay()) {
                        MainPage.stop = false;
                    }
                    button[1] = true;
                    GameOver.blueBubble1.showBubbleSprite = true;
                    GameOver.blueBubble1.currentFrame = 0;
                    GameCanvas.touch = true;
                } else {
                    GameOver.blueBubble1.drawBox(canvas);
                    GameOver.blueBubble1.update(System.currentTimeMillis());
                }
            }

            waitCounter = 1;
        }
    }

    @Override
    public void touch(MotionEvent me) {
        float x = me.getX();
        float y = me.getY();

        // Both boxes match the drawn play bitmaps at the current buttonY. They are exclusive on
        // the left and top edges and inclusive on the right and bottom; Yes is checked first.
        if (x > (buttonX + Images.blueLargeBubble.getWidth() * 2 / 10) && x <= (buttonX + Images.blueLargeBubble.getWidth() * 2 / 10 + GameMainPage.play.getWidth()) && y > (buttonY + Images.blueLargeBubble.getHeight() * 6 / 10) && y <= (buttonY + Images.blueLargeBubble.getHeight() * 6 / 10 + GameMainPage.play.getHeight())) {
            button[0] = false;
            GameCanvas.touch = false;
        } else if (x > (buttonX + Images.blueLargeBubble.getWidth() * 5 / 10) && x <= (buttonX + Images.blueLargeBubble.getWidth() * 5 / 10 + GameMainPage.play.getWidth()) && y > (buttonY + Images.blueLargeBubble.getHeight() * 6 / 10) && y <= (buttonY + Images.blueLargeBubble.getHeight() * 6 / 10 + GameMainPage.play.getHeight())) {
            button[1] = false;
            GameCanvas.touch = false;
        }

    }

}
