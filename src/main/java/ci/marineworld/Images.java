/*
 * Loads and sizes the game's shared bitmaps, keeps them in static fields, and draws the level
 * background and coin box from them. The constructor decodes each image from the app resources via
 * GameCanvas.gameContext and scales many of them to fractions of the screen size, either
 * GameCanvas.sw/sh or the inherited width/height. It must run before the static drawBackGround,
 * drawBox or getPearl, which read those fields directly. assign separately rebuilds the fish
 * resource list for the current Aquarium.levelnumber. Any instance's setters write the same static
 * fields, so every caller sees the change.
 */
package ci.marineworld;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class Images extends ScreenManager {
	static Bitmap blueLargeBubble;
	static Bitmap blueSmallButton;
	static Bitmap playPause;
	static Bitmap bubble, bubble1;
	static Bitmap levelUp, imageDeadFish, title;
	static Bitmap starfish, southernlevel, atlanticlevel, arcticlevel,
			indianoceanlevel, arctic, pacificlevel, southernOcean, atlantic,
			westPacific, boat, indianOcean;
	static boolean effect = true, alarm = false;
	static Bitmap gameMainPage, gameOver, pauseImage, levelCleared,
			help, goldCoinBox, backBubble, coin, spriteBubble,
			newSpriteBubble, bigBubble, blueSpriteBubble;
	static Bitmap pauseBitmap;
	static Paint paint;
	static int bubblelessFish[];
	static Bitmap[] levelImages;
	int bubbleFish[];

	Images() {

		// One shared Paint with anti-aliasing and bitmap filtering, reused by every draw call here
		// so scaled images are smoothed.
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);

		pacificlevel = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.indian);

		atlanticlevel = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.atlanticlevel);

		southernlevel = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.southernlevel);

		arcticlevel = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.arcticlevel);

		indianoceanlevel = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.pacificlevel);

		backBubble = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.backbubble);

		help = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.help);

		goldCoinBox = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.goldcoins);
		// The coin box is sized from the real screen, a tenth of its width by a fifth of its
		// height, e.g. 1000x600 gives 100x120.
		goldCoinBox = Bitmap.createScaledBitmap(goldCoinBox, (int) (GameCanvas.sw * 0.1f),
				(int) (GameCanvas.sh * 0.2f), true);

		coin = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.coinsprite);

		// Makes a strip ten square cells wide, each cell a tenth of the inherited height; with
		// height 600 the result is 600x60.
		coin = Bitmap.createScaledBitmap(coin, (int) (height * 0.1f) * 10,
				(int) (height * 0.1f), true);

		title = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.title);
		blueLargeBubble = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.bubblebluemenu);

		blueLargeBubble = Bitmap.createScaledBitmap(blueLargeBubble,
				(int) (GameCanvas.sw * 0.5f), (int) (GameCanvas.sh * 0.7f), true);

		blueSmallButton = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.extrabubble);

		gameMainPage = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.mainpagefinal);

		bubble = BitmapFactory
				.decodeResource(GameCanvas.gameContext.getResources(),
						R.drawable.bubbel);
		// The large bubble uses the inherited width/height, while bubble1 below uses
		// GameCanvas.sw/sh, so the two can differ if those sizes differ.
		bubble = Bitmap.createScaledBitmap(bubble, (int) (width * .32f),
				(int) (height * .5f), true);

		bubble1 = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.bubbel);
		bubble1 = Bitmap.createScaledBitmap(bubble1, (int) (GameCanvas.sw * .15f),
				(int) (GameCanvas.sh * .25f), true);

		imageDeadFish = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.imagezdeadfish);

		starfish = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.imagestarfish);

		// Another ten-cell strip, this time sized from width: width 1000 gives 1000x100.
		starfish = Bitmap.createScaledBitmap(starfish,
				(int) (width * .1f) * 10, (int) (width * .1f), true);

		// Index order is 0 pacificlevel, 1 southernlevel, 2 atlanticlevel, 3 arcticlevel, 4
		// indianoceanlevel; this must stay after all five decodes, or the array would capture
		// nulls.
		levelImages = new Bitmap[] { pacificlevel, southernlevel,
				atlanticlevel, arcticlevel, indianoceanlevel };

		pauseBitmap = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.pause);
		pauseBitmap = Bitmap.createScaledBitmap(pauseBitmap,
				(int) (GameCanvas.sw * .08f), (int) (GameCanvas.sh * .07f), true);

		levelUp = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.levelup);
		indianOcean = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.pacific);

		southernOcean = BitmapFactory
				.decodeResource(GameCanvas.gameContext.getResources(),
						R.drawable.southernocean);
		atlantic = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.atlantic);

		arctic = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.arctic);
		westPacific = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.indianocean);

		spriteBubble = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.spritebubbel);

		blueSpriteBubble = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(),
				R.drawable.bluebubblesprite);

		boat = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), R.drawable.bote);
		boat = Bitmap.createScaledBitmap(boat, (int) (width * .07f),
				(int) (height * .058f), true);
	}

	/**
	 * Replaces bubblelessFish with a new resource id array chosen by Aquarium.levelnumber: 10 ids
	 * at level 3 or above, 9 at level 2 (no starfish), 5 at level 1, and 2 for 0 or any negative
	 * value. Call it again after the level number changes.
	 */
	public static void assign() {
		if (Aquarium.levelnumber >= 3) {
			bubblelessFish = new int[] { R.drawable.imageangle,
					R.drawable.imagedazy, R.drawable.imagefubus,
					R.drawable.imagemolly, R.drawable.imagesally,
					R.drawable.imagetoison, R.drawable.imageeelfish,
					R.drawable.imageseahorse, R.drawable.imagestarfish,
					R.drawable.fueloil };
		} else if (Aquarium.levelnumber == 2) {
			bubblelessFish = new int[] { R.drawable.imageangle,
					R.drawable.imagedazy, R.drawable.imagefubus,
					R.drawable.imagemolly, R.drawable.imagesally,
					R.drawable.imagetoison, R.drawable.imageeelfish,
					R.drawable.imageseahorse, R.drawable.fueloil };
		} else if (Aquarium.levelnumber == 1) {
			bubblelessFish = new int[] { R.drawable.imageangle,
					R.drawable.imagedazy, R.drawable.imagefubus,
					R.drawable.imagesally, R.drawable.imagetoison };

		} else {
			bubblelessFish = new int[] { R.drawable.imageangle,
					R.drawable.imagesally };
		}
	}

	/**
	 * Draws nothing; drawing goes through the static and drawXxx helpers below.
	 */
	@Override
	public void draw(Canvas canvas) {

	}

	@Override
	public void touch(MotionEvent event) {

	}

	public static Bitmap getBackBubble() {
		return backBubble;
	}

	public static void setBackBubble(Bitmap backBubble) {
		Images.backBubble = backBubble;
	}

	public static Bitmap getCoin() {
		return coin;
	}

	public static void setCoin(Bitmap coin) {
		Images.coin = coin;
	}

	public static Bitmap getSouthernOcean() {
		return southernOcean;
	}

	public static void setSouthernOcean(Bitmap southernOcean) {
		Images.southernOcean = southernOcean;
	}

	/**
	 * Builds a new scaled copy of blueSmallButton on each call, 1.25x of 2.5% of the screen width
	 * by 1.5x of 4% of its height; with 1000x600 that is (int)31.25 = 31 by (int)36.0 = 36. Needs
	 * the constructor to have run first.
	 */
	public static Bitmap getPearl() {
		return Bitmap.createScaledBitmap(blueSmallButton,
				(int) ((GameCanvas.sw * .025f) + (((GameCanvas.sw * .025f) * 1) / 4f)),
				(int) ((GameCanvas.sh * .04f) + (((GameCanvas.sh * .04f) * 1) / 2f)), true);
	}

	public void drawSouthernOcean(Canvas canvas) {
		Draw_Bitmap(0, 0, width, height, canvas, southernOcean, paint);
	}

	public void drawWestPacificImage(Canvas canvas) {
		Draw_Bitmap(0, 0, width, height, canvas, westPacific, paint);
	}

	public void drawArcticImage(Canvas canvas) {
		Draw_Bitmap(0, 0, width, height, canvas, arctic, paint);
	}

	public void drawAtlanticImage(Canvas canvas) {
		Draw_Bitmap(0, 0, width, height, canvas, atlantic, paint);
	}

	public void drawIndianOceanImage(Canvas canvas) {
		Draw_Bitmap(0, 0, width, height, canvas, indianOcean, paint);
	}

	/**
	 * Levels 0 to 4 each pick one background; any other level number draws no background, yet the
	 * two corner bubbles are still drawn.
	 */
	public static void drawBackGround(Canvas canvas) {

		if (Aquarium.levelnumber == 0)
			Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, canvas, westPacific, paint);
		else if (Aquarium.levelnumber == 1)
			Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, canvas, southernOcean, paint);
		else if (Aquarium.levelnumber == 2)
			Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, canvas, atlantic, paint);
		else if (Aquarium.levelnumber == 3)
			Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, canvas, arctic, paint);
		else if (Aquarium.levelnumber == 4)
			Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, canvas, indianOcean, paint);

		// Offsetting by half the bitmap's size centres the bubble on the top-left corner, so only
		// its lower-right quarter shows; the next call does the same at the top-right corner.
		canvas.drawBitmap(bubble, 0 - ((bubble.getWidth() * 1) / 2), 0
				- ((bubble.getHeight() * 1) / 2), paint);
		canvas.drawBitmap(bubble, GameCanvas.sw - ((bubble.getWidth() * 1) / 2), 0
				- ((bubble.getHeight() * 1) / 2), paint);

	}

	public static void drawBox(Canvas canvas) {
		// The horizontal start is offset from the right edge by a tenth of the screen height, not
		// its width, and the vertical end is 14% of the height.
		Draw_Bitmap(GameCanvas.sw - GameCanvas.sh * .1f, 0, GameCanvas.sw, GameCanvas.sh * .14f, canvas, goldCoinBox, paint);

	}

	public Bitmap getWestPacific() {
		return westPacific;
	}

	public void setWestPacific(Bitmap westPacific) {
		Images.westPacific = westPacific;
	}

	public int[] getBubblelessFish() {
		return bubblelessFish;
	}

	public void setBubblelessFish(int[] bubblelessFish) {
		Images.bubblelessFish = bubblelessFish;
	}

	public Bitmap getAtlantic() {
		return atlantic;
	}

	public void setAtlantic(Bitmap atlantic) {
		Images.atlantic = atlantic;
	}

	public Bitmap getArctic() {
		return arctic;
	}

	public void setArctic(Bitmap arctic) {
		Images.arctic = arctic;
	}

	public Bitmap getIndianOcean() {
		return indianOcean;
	}

	public void setIndianOcean(Bitmap indianOcean) {
		Images.indianOcean = indianOcean;
	}

	public Bitmap getPauseBitmap() {
		return pauseBitmap;
	}

	public void setPauseBitmap(Bitmap pauseBitmap) {
		Images.pauseBitmap = pauseBitmap;
	}

	public Bitmap getLevelUp() {
		return levelUp;
	}

	public void setLevelUp(Bitmap levelUp) {
		Images.levelUp = levelUp;
	}

	/**
	 * Forces a square num x num result, ignoring the source aspect ratio.
	 */
	public Bitmap scaleIt(Bitmap bitmap2, int num) {
		return Bitmap.createScaledBitmap(bitmap2, num, num, true);
	}

	/**
	 * Note the parameter order is height, then width; the strip comes out ten times width wide, so
	 * width 50 and height 60 give 500x60.
	 */
	public Bitmap scaleSprite(int imageId, int height, int width) {
		Bitmap bitmap = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), imageId);
		int spriteWidth = width * 10;
		bitmap = Bitmap
				.createScaledBitmap(bitmap, spriteWidth, height, true);

		return bitmap;
	}

	/**
	 * Decodes the resource anew on every call and stretches it to ten times its own height in
	 * width, keeping the height: an image 80 pixels tall becomes 800x80.
	 */
	public static Bitmap getFish(int id) {

		Bitmap bitmap = BitmapFactory.decodeResource(
				GameCanvas.gameContext.getResources(), id);

		bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getHeight() * 10,
				bitmap.getHeight(), true);
		return bitmap;

	}

}
