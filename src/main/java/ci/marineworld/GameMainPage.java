/*
 * Draws the title screen: the background, the title, two swimming fish, four bobbing bubble
 * buttons (play, more games, about us, help) laid out as a descending staircase, and an ad strip
 * on top. touch only records which button was hit, in the static drawBubble array, and clears
 * GameCanvas.touch. The next draw calls then play that button's bubble-pop Coin, and once the
 * coin's showBubbleSprite reads false they switch the GameCanvas screen flags or open a web page.
 * The button bitmaps are static and are built in the constructor, so GameOver, which draws
 * GameMainPage.play, needs an instance of this class to have been created first.
 */
package ci.marineworld;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MotionEvent;

import utility.AddDisplay;
import utility.Defaultdata;

public class GameMainPage extends ScreenManager {
	/**
	 * Frame counter for the bobbing motion; it runs from 20 down to 0 and back up to 20, as traced
	 * in draw.
	 */
	int counter;
	/**
	 * Full size of the play button: 14.5% of screen width by 24% of screen height, truncated to
	 * whole pixels; the other three buttons are shrunk from this size.
	 */
	int scaledWidth = (int) (width * 0.145f);
	int scaledHeight = (int) (height * 0.24f);
	int tempWidth, tempHeight;
	static Bitmap play, moreGames, aboutUs, help;

	private boolean down = true;
	private boolean up;
	int alphaNumber = 200;
	boolean touch = true;
	/**
	 * True means the button is shown; false means it was pressed and its pop is playing. The array
	 * is static, so this state is shared by every GameMainPage instance.
	 */
	static boolean[] drawBubble = { true, true, true, true };
	float positionX;
	float positionY;
	/**
	 * Built lazily on the first draw and set to null after any button's pop finishes, so the next
	 * frame starts with four fresh coins.
	 */
	Coin[] blueBubbleCoin;
	public static Typeface typeFace;
	float x, y;
	float playX, playY;
	float moreGamesX, moreGamesY;
	float aboutUsX, aboutUsY;
	float helpX, helpY;
	static Paint paintText, paintText1, paintText2, paintText3, paintText4;
	Fish fish1, fish2, fish3;
	static int counterDraw;

	public GameMainPage() {

		play = Bitmap.createScaledBitmap(Images.blueSmallButton,
				scaledWidth, scaledHeight, true);
		// Each smaller button subtracts a truncated percentage. With a width of 1280, scaledWidth
		// is 185, so more games is 185-18=167 wide, about us is 185-37=148 and help is 185-64=121.
		tempWidth = scaledWidth - (int) (scaledWidth * 0.1f);
		tempHeight = scaledHeight - (int) (scaledHeight * 0.1f);

		moreGames = Bitmap.createScaledBitmap(Images.blueSmallButton,
				tempWidth, tempHeight, true);
		tempWidth = scaledWidth - (int) (scaledWidth * 0.2f);
		tempHeight = scaledHeight - (int) (scaledHeight * 0.2f);

		aboutUs = Bitmap.createScaledBitmap(Images.blueSmallButton, tempWidth,
				tempHeight, true);

		tempWidth = scaledWidth - (int) (scaledWidth * 0.35f);
		tempHeight = scaledHeight - (int) (scaledHeight * 0.35f);

		help = Bitmap.createScaledBitmap(Images.blueSmallButton, tempWidth,
				tempHeight, true);

		counter = 20;
		// Top-left corner of the play button. positionY is the only coordinate the bobbing
		// changes, and every other button's position is derived from it.
		positionX = width * 0.23f;
		positionY = height * 0.44f;
		typeFace = Typeface.createFromAsset(GameCanvas.gameContext.getAssets(),
				"CooperBlackStd-Italic.otf");

		paintText = new Paint();
		paintText.setTypeface(typeFace);
		paintText.setColor(Color.YELLOW);
		paintText.setAntiAlias(true);
		paintText.setFilterBitmap(true);
		paintText.setTextSize(height * 0.09f);

		paintText4 = new Paint();
		paintText4.setTypeface(typeFace);
		paintText4.setColor(Color.YELLOW);
		paintText4.setAntiAlias(true);
		paintText4.setFilterBitmap(true);
		paintText4.setTextSize(height * 0.09f);

		paintText1 = new Paint();
		paintText1.setTypeface(typeFace);
		paintText1.setColor(Color.YELLOW);
		paintText1.setAntiAlias(true);
		paintText1.setFilterBitmap(true);
		paintText1.setTextSize(height * 0.06f);
		paintText2 = new Paint();
		paintText2.setTypeface(typeFace);
		paintText2.setColor(Color.YELLOW);
		paintText2.setAntiAlias(true);
		paintText2.setFilterBitmap(true);
		paintText2.setTextSize(height * 0.054f);
		paintText3 = new Paint();
		paintText3.setTypeface(typeFace);
		paintText3.setColor(Color.YELLOW);
		paintText3.setAntiAlias(true);
		paintText3.setFilterBitmap(true);
		paintText3.setTextSize(height * 0.049f);
		fish1 = new Fish(width * 0.19f, height * 0.25f,
				Images.getFish(R.drawable.imagemolly));
		fish2 = new Fish(width * 0.73f, height * 0.12f,
				Images.getFish(R.drawable.imagedazy));

	}

	@Override
	public void draw(Canvas canvas) {
		paintText.setTextSize(height * 0.09f);
		// Coins start at 0,0. Each frame moves only the coins whose buttons are still shown, so a
		// pop plays where its button was on the frame before the press.
		if (blueBubbleCoin == null) {
			blueBubbleCoin = new Coin[4];
			for (int i = 0; i < blueBubbleCoin.length; i++) {
				blueBubbleCoin[i] = new Coin(0.0f, 0.0f,
						Images.blueSpriteBubble);
				blueBubbleCoin[i].showBubbleSprite = true;
				blueBubbleCoin[i].setBubbleSprite(Images.blueSpriteBubble);
				blueBubbleCoin[i].free = true;
				blueBubbleCoin[i].setFramePeriod(10);
				blueBubbleCoin[i].currentFrame = 0;
			}
		}
		// This frame draws on with the coins it began with; a finished pop drops the field only.
		Coin[] blueBubbleCoin = this.blueBubbleCoin;
		Draw_Bitmap(0.0f, 0.0f, width, height, canvas, Images.gameMainPage,
				paint);
		// bob the buttons up and down
		if (down) {
			// While down, counter falls from 20 to 1, and positionY grows on the ten even values.
			// While up, counter climbs from 0 to 19, again with ten even values. Each 40-frame
			// cycle therefore moves the buttons down by 10 × 0.1% of the height and back, which is
			// 7.2 px on a 720 px screen.
			if (counter % 2 == 0) {
				positionY += height * 0.001f;
			}
			counter--;
		} else if (up) {
			if (counter % 2 == 0) {
				positionY -= height * 0.001f;
			}
			counter++;
		}
		// Direction flips only after the step, so the frame that reaches 0 or 20 has already
		// moved.
		if (counter == 0) {
			down = false;
			up = true;
		} else if (counter == 20) {
			up = false;
			down = true;
		}

		Draw_Bitmap(width * 0.15f, height * 0.10f, width * 0.75f,
				height * 0.5f, canvas, Images.title, paint);
		fish1.singleFishDraw(canvas);
		fish1.update(System.currentTimeMillis());
		fish2.singleFishDraw(canvas);
		fish2.update(System.currentTimeMillis());

		// Button bitmaps are drawn with paintText, so alphaNumber 200 makes them slightly
		// translucent; the labels use paintText1 to paintText4 instead.
		paintText.setAlpha(alphaNumber);

		playX = positionX;
		playY = positionY;
		// Each button has three states. When shown, draw the bitmap and its tilted label. When
		// drawBubble is false and the coin still shows its sprite, draw and advance the pop. When
		// the pop is done, perform the action, reset the flag and the coin, and drop the coin
		// array.
		if (drawBubble[0]) {
			blueBubbleCoin[0].setX(playX);
			blueBubbleCoin[0].setY(playY);
			canvas.drawBitmap(play, playX, playY, paintText);

			canvas.save();
			canvas.rotate(-5, moreGamesX, moreGamesY);
			canvas.drawText("play", positionX + play.getWidth() * 3 / 20,
					positionY + play.getHeight() * 6 / 10, paintText4);
			canvas.restore();
		} else if (!blueBubbleCoin[0].showBubbleSprite) {
			// Play hands over to the main page and turns touch back on.
			GameCanvas.isGameMainPageEnabled = false;
			GameCanvas.isMainPageEnabled = true;
			GameCanvas.touch = true;
			drawBubble[0] = true;
			counterDraw = 0;
			blueBubbleCoin[0].showBubbleSprite = true;
			blueBubbleCoin[0].currentFrame = 0;
			this.blueBubbleCoin = null;
		} else {
			blueBubbleCoin[0].drawBox(canvas);
			blueBubbleCoin[0].update(System.currentTimeMillis());
		}

		// Buttons form a staircase: each one starts at the previous one's right edge and sits
		// lower by 3/4, 2/4 and 1/4 of the previous one's height.
		moreGamesX = playX + play.getWidth();
		moreGamesY = playY + play.getHeight() * 3 / 4;
		if (drawBubble[1]) {
			blueBubbleCoin[1].setX(moreGamesX);
			blueBubbleCoin[1].setY(moreGamesY);
			canvas.drawBitmap(moreGames, moreGamesX, moreGamesY, paintText);

			canvas.save();
			canvas.rotate(-5, moreGamesX, moreGamesY);
			canvas.drawText("more", positionX + play.getWidth()
					+ moreGames.getWidth() * 2 / 20, positionY
					+ play.getHeight() + moreGames.getHeight() * 2 / 10,
					paintText1);
			canvas.drawText("games", positionX + play.getWidth()
					+ moreGames.getWidth() * 1 / 30, positionY
					+ play.getHeight() + moreGames.getHeight() * 4 / 10,
					paintText1);
			canvas.restore();
		} else if (!blueBubbleCoin[1].showBubbleSprite) {
			// More games opens Defaultdata.defaultUrl through an ACTION_VIEW intent. Unlike the
			// other three buttons, it leaves isGameMainPageEnabled set.
			Intent goApp = new Intent(Intent.ACTION_VIEW,
					Uri.parse(Defaultdata.defaultUrl));
			GameCanvas.gameContext.startActivity(goApp);
			drawBubble[1] = true;
			GameCanvas.touch = true;

			counterDraw = 0;
			blueBubbleCoin[1].showBubbleSprite = true;
			blueBubbleCoin[1].currentFrame = 0;
			this.blueBubbleCoin = null;
		} else {
			blueBubbleCoin[1].drawBox(canvas);
			blueBubbleCoin[1].update(System.currentTimeMillis());
		}
		aboutUsX = moreGamesX + moreGames.getWidth();
		aboutUsY = moreGamesY + moreGames.getHeight() * 2 / 4;
		if (drawBubble[2]) {
			blueBubbleCoin[2].setX(aboutUsX);
			blueBubbleCoin[2].setY(aboutUsY);
			canvas.drawBitmap(aboutUs, aboutUsX, aboutUsY, paintText);

			canvas.save();
			canvas.rotate(5, moreGamesX, moreGamesY);
			canvas.drawText("about", positionX + play.getWidth()
					+ moreGames.getWidth() + aboutUs.getWidth() * 4 / 20,
					positionY + play.getHeight() + moreGames.getHeight() * 4
							/ 10 + aboutUs.getHeight() * 2 / 10, paintText2);
			canvas.drawText("us", positionX + play.getWidth()
					+ moreGames.getWidth() + aboutUs.getWidth() * 12 / 20,
					positionY + play.getHeight() + moreGames.getHeight() * 4
							/ 10 + aboutUs.getHeight() * 4 / 10, paintText2);
			canvas.restore();
		} else if (!blueBubbleCoin[2].showBubbleSprite) {
			GameCanvas.isGameMainPageEnabled = false;
			GameCanvas.isAbout = true;
			drawBubble[2] = true;
			blueBubbleCoin[2].showBubbleSprite = true;
			blueBubbleCoin[2].currentFrame = 0;
			GameCanvas.touch = true;
			this.blueBubbleCoin = null;
		} else {
			blueBubbleCoin[2].drawBox(canvas);
			blueBubbleCoin[2].update(System.currentTimeMillis());
		}
		canvas.save();
		// This rotation wraps the help bitmap, its label and its pop, whereas the other buttons
		// rotate only their labels.
		canvas.rotate(1, moreGamesX, moreGamesY);
		helpX = aboutUsX + aboutUs.getWidth();
		helpY = aboutUsY + aboutUs.getHeight() * 1 / 4;
		if (drawBubble[3]) {
			blueBubbleCoin[3].setX(helpX);
			blueBubbleCoin[3].setY(helpY);
			canvas.drawBitmap(help, helpX, helpY, paintText);
			canvas.drawText("help", positionX + play.getWidth()
					+ moreGames.getWidth() + aboutUs.getWidth() + help.getWidth()
					* 2 / 10, positionY + play.getHeight() + moreGames.getHeight()
					* 4 / 10 + help.getHeight() * 1 / 10 + aboutUs.getHeight()
					* 6 / 10, paintText3);
		} else if (!blueBubbleCoin[3].showBubbleSprite) {
			GameCanvas.isGameMainPageEnabled = false;
			GameCanvas.isHelp = true;
			drawBubble[3] = true;
			blueBubbleCoin[3].showBubbleSprite = true;
			blueBubbleCoin[3].currentFrame = 0;
			this.blueBubbleCoin = null;
			GameCanvas.touch = true;
		} else {
			blueBubbleCoin[3].drawBox(canvas);
			blueBubbleCoin[3].update(System.currentTimeMillis());
		}
		canvas.restore();
		// The ad strip is drawn last, so it is painted over the buttons.
		AddDisplay.Draw_Add(canvas, 0, 1, width, height);

	}

	@Override
	public void touch(MotionEvent event) {
		// Hit tests use the positions from the latest draw. The else-if chain checks play first
		// and marks at most one button per event.
		x = event.getX();
		y = event.getY();
		if (x >= playX && x < playX + play.getWidth() && y >= playY
				&& y < playY + play.getHeight()) {
			drawBubble[0] = false;
			// draw turns GameCanvas.touch back on once this button's pop finishes.
			GameCanvas.touch = false;
		} else if (x >= moreGamesX
				&& x < moreGamesX + moreGames.getWidth() && y >= moreGamesY
				&& y < moreGamesY + moreGames.getHeight()) {
			drawBubble[1] = false;
			GameCanvas.touch = false;

		} else if (x >= aboutUsX && x < aboutUsX + aboutUs.getWidth()
				&& y >= aboutUsY && y < aboutUsY + aboutUs.getHeight()) {
			drawBubble[2] = false;
			GameCanvas.touch = false;

		} else if (x >= helpX && x < helpX + help.getWidth() && y >= helpY
				&& y < helpY + help.getHeight()) {
			drawBubble[3] = false;
			GameCanvas.touch = false;
		}
		// Every event is also passed to the ad strip, whether or not it hit a button.
		AddDisplay.onTouchEvent(event, 0, 1, width, height);
		x = 0;
		y = 0;
	}

}
