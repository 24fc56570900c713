/*
 * Draws the world-map screen: a boat sails between sixteen fixed halts, given as fractions of the
 * screen size, and leaves a glowing trail behind it. Reaching certain halts stops the boat and
 * sets one of five levels' lock status true, which makes that level playable. Unless stopped, each
 * draw call moves the boat a few pixels, fetches the next target through gethalts, and draws the
 * map, the trail, the pulsing halt markers, the open level images and the rotated boat. It then
 * counts the last played level's coins and score into the running totals. touch maps taps on five
 * map regions to open levels and switches GameCanvas to the aquarium. Boat position, halt index,
 * trail and totals are static, so they outlive any one instance.
 */
package ci.marineworld;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import utility.AddDisplay;

public class MainPage extends ScreenManager {
	/**
	 * showRecord moves up to loopMax + 1 units of each record per frame. It becomes 50 for levels
	 * numbered 1 and up and is never lowered again.
	 */
	int loopMax = 20;
	Bitmap worldmap = BitmapFactory.decodeResource(
			GameCanvas.gameContext.getResources(), R.drawable.worldmap);
	Bitmap boat;
	Matrix matrix = new Matrix();
	Paint paintPath = new Paint();
	Paint paintBlurPath;

	/**
	 * Static but reassigned in the constructor, so each new MainPage rebuilds the halts and starts
	 * with an empty trail.
	 */
	public static ArrayList<Mypoint> halts;
	public static ArrayList<Mypoint> pathPoints;
	Mypoint coordinates;
	/**
	 * The boat position persists across instances; the constructor only seeds it when both values
	 * are zero.
	 */
	public static float pX, pY, haltX, haltY, haltDistance;
	private float distanceX, distanceY, radius;
	public static float degrees, angle;
	int haltsCount;
	float x, y, unitX, unitY;
	Mypoint tempCoordinates;
	private float tempPx, tempPy;
	public static boolean stop;
	/**
	 * Frame counter. Once it reaches 10, draw pins it at 13, so the halt lookup and the
	 * rotated-boat branch run on every later frame.
	 */
	public static long counter;
	Typeface typeFace;
	Paint paint1;
	/**
	 * Index into halts of the halt the boat is heading for; it wraps to 0 after the last one.
	 */
	static int haltNumber;
	static int levelSelect = -1;
	public String[] levelName;
	public static List<Level> levelList;
	Coin fish;
	Coin coin;
	Paint paintText;
	static int totalCoins;
	static int totalScore;
	/**
	 * When true, the next showRecord call reloads the level record into tempCoins and tempScore,
	 * then clears this flag.
	 */
	static boolean increment = true;
	int tempScore, tempCoins;

	MainPage() {
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(Color.argb(248, 255, 255, 255));
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setTextSize(10);
		// The blur paint copies the stroke setup, then widens it and adds an outer glow. It is
		// used for the halt circles and for the trail's halo.
		paintBlurPath = new Paint();
		paintBlurPath.set(paint);
		paintBlurPath.setColor(Color.argb(248, 255, 255, 255));

		paintBlurPath.setStrokeWidth(3);
		paintBlurPath.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.OUTER));

		halts = new ArrayList<Mypoint>();
		pathPoints = new ArrayList<Mypoint>();
		typeFace = Typeface.createFromAsset(
				GameCanvas.gameContext.getAssets(), "CooperBlackStd-Italic.otf");

		paint1 = new Paint();

		paint1.setAlpha(150);
		paint1.setAntiAlias(true);
		paint1.setFilterBitmap(true);
		paintText = new Paint();
		paintText.setTypeface(typeFace);
		paintText.setColor(Color.YELLOW);

		paintText.setAntiAlias(true);
		paintText.setFilterBitmap(true);
		// pX and pY are static, so a rebuilt page keeps the boat where it was; only a page with no
		// position yet seeds the start point.
		if (pX == 0 && pY == 0) {
			pX = width * 0.052f;
			pY = height * 0.290f;
		}

		// Halts are listed in visiting order as fractions of the screen width and height. On an
		// 800x480 screen, for example, the second halt is at (76, 261.6).
		coordinates = new Mypoint(width * 0.009f, height * 0.436f);
		halts.add(coordinates);

		coordinates = new Mypoint(width * 0.095f, height * 0.545f);
		halts.add(coordinates);

		coordinates = new Mypoint(width * 0.210f, height * 0.924f);
		halts.add(coordinates);

		coordinates = new Mypoint(width * 0.380f, height * 0.793f);
		halts.add(coordinates);

		coordinates = new Mypoint(width * 0.460f, height * 0.590f);
		halts.add(coordinates);

		coordinates = new Mypoint(width * 0.258f, height * 0.456f);
		halts.add(coordinates);

		coordinates = new Mypoint(width * 0.335f, height * 0.335f);
		halts.add(coordinates);

		coordinates = new Mypoint(width * 0.450f, height * 0.281f);
		halts.add(coordinates);
		coordinates = new Mypoint(width * 0.450f, height * 0.084f);
		halts.add(coordinates);

		coordinates = new Mypoint(width * 0.600f, height * 0.160f);
		halts.add(coordinates);

		coordinates = new Mypoint(width * 0.851f, height * 0.033f);
		halts.add(coordinates);

		coordinates = new Mypoint(width * 0.995f, height * 0.245f);
		halts.add(coordinates);

		coordinates = new Mypoint(width * 0.860f, height * 0.472f);
		halts.add(coordinates);
		coordinates = new Mypoint(width * 0.986f, height * 0.722f);
		halts.add(coordinates);
		coordinates = new Mypoint(width * 0.900f, height * 0.800f);
		halts.add(coordinates);
		coordinates = new Mypoint(width * 0.675f, height * 0.687f);
		halts.add(coordinates);

		// haltsCount (16 here) is the index at which gethalts wraps.
		haltsCount = halts.size();

		levelName = new String[] { "Pacific Ocean", "Southern Ocean",
				"Atlantic Ocean", "Arctic Ocean", "Indian Ocean" };

		fish = new Coin(GameCanvas.sw * 0.01f, 0f, Images.starfish);
		fish.distance = 1;

		coin = new Coin(GameCanvas.sw * 0.01f, GameCanvas.sh * 0.081f,
				Images.getCoin());

		haltDistance = 0;
	}

	public void draw(Canvas canvas) {
		// Levels are built once, on the first draw, and kept in the static list; index i gets
		// levelName[i].
		if (levelList == null) {
			levelList = new ArrayList<Level>();

			for (int i = 0; i < levelName.length; i++) {
				Level level = new Level(i);
				level.setName(levelName[i]);
				level.setLevelNumber(i);
				levelList.add(level);
			}
		}
		++counter;
		Draw_Bitmap(0, 0, width, height, canvas, worldmap, paint);
		// For the first nine frames haltX and haltY keep their old values (zero on a fresh start),
		// so the movement block below is skipped.
		if (counter >= 10) {
			gethalts();
			counter = 13;
		}
		Draw_Bitmap(0 - width * 0.1f, 0 - height * 0.1f, width * 0.2f, height * 0.15f, canvas, Images.blueSmallButton,
				paint1);
		if (haltX != 0f && haltY != 0f) {
			if (!stop) {
				// Distance is measured before this frame's steps, so the arrival test below uses
				// the position from the previous frame.
				distanceX = ((float) Math.pow((haltX - pX), 2));
				distanceY = ((float) Math.pow((haltY - pY), 2));
				haltDistance = (float) Math.sqrt(distanceX + distanceY);

				// move the boat a few unit steps toward the next halt
				for (int i = 0; i <= 5; i++) {
					// The heading is recomputed on every step. Six unit steps per frame move the
					// boat about 6 pixels, and angle keeps the last heading for rotating the boat.
					angle = (float) Math.atan2((haltY - pY), (haltX - pX));
					unitX = (float) Math.cos(angle);
					unitY = (float) Math.sin(angle);
					pX = pX + unitX;
					pY = pY + unitY;
				}
				// One trail point is added for each frame in which the boat moves.
				tempCoordinates = new Mypoint(pX, pY);
				pathPoints.add(tempCoordinates);
				// Because of the (int) truncation, arrival means a distance under 1 pixel. The
				// next halt then becomes the target.
				if ((int) haltDistance == 0) {
					if (!stop)
						haltNumber++;
					gethalts();
				}
			}

			// This check runs right after arrival, when haltNumber already points past the halt
			// just reached. Reaching halts[1] makes it 2, opens level 0 and stops the boat. Halts
			// 3, 6 and 9 open levels 1 to 3 in the same way. Finishing the loop (haltNumber
			// wrapped to 0) opens level 4 only if level 1 is cleared.
			if (haltNumber == 2 && (int) haltDistance == 0) {
				levelSelect = 0;
				levelList.get(levelSelect).setLevelLockStatus(true);
				stop = true;
			}

			else if (haltNumber == 4 && (int) haltDistance == 0) {
				levelSelect = 1;
				levelList.get(levelSelect).setLevelLockStatus(true);
				stop = true;
			}

			else if (haltNumber == 7 && (int) haltDistance == 0) {
				levelSelect = 2;
				levelList.get(levelSelect).setLevelLockStatus(true);

				stop = true;
			} else if (haltNumber == 10 && (int) haltDistance == 0) {
				levelSelect = 3;
				levelList.get(levelSelect).setLevelLockStatus(true);

				stop = true;
			} else if (haltNumber == 0 && (int) haltDistance == 0 && levelList.get(1).isLevelClearedStatus()) {
				levelSelect = 4;
				levelList.get(levelSelect).setLevelLockStatus(true);
				stop = true;
			}
		}

		// Markers use the radius updated below, so they pulse. The very first frame draws them
		// with radius 0.
		for (Mypoint p : halts) {
			canvas.drawCircle(p.getX(), p.getY(), radius, paintBlurPath);

		}
		// Each trail point is drawn twice, glow first and then solid. The loop also leaves tempPx
		// and tempPy at the newest point, which is where the boat is drawn.
		for (Mypoint rectP : pathPoints) {
			tempPx = rectP.getX();
			tempPy = rectP.getY();
			canvas.drawRect(rectP.getX(), rectP.getY(), rectP.getX() + width
					* 0.005f, rectP.getY() + height * 0.009f, paintBlurPath);

			canvas.drawRect(rectP.getX(), rectP.getY(), rectP.getX() + width
					* 0.005f, rectP.getY() + height * 0.009f, paint);

		}
		drawLevelImage(canvas);
		// Before frame 10 the boat is drawn unrotated at pX, pY, using the still-identity matrix.
		if (counter < 10) {

			boat = Bitmap.createBitmap(Images.boat, 0, 0, Images.boat.getWidth(),
					Images.boat.getHeight(), matrix, true);
			canvas.drawBitmap(boat, pX, pY, null);
		} else {

			// The boat is rotated by the last step heading, converted to degrees, about the
			// bitmap's bottom-right corner. A new rotated bitmap is created every frame.
			degrees = (float) (angle * 180 / Math.PI);
			matrix.setRotate(degrees, Images.boat.getWidth(),
					Images.boat.getHeight());
			boat = Bitmap.createBitmap(Images.boat, 0, 0, Images.boat.getWidth(),
					Images.boat.getHeight(), matrix, true);
			// Per-leg offsets place the rotated image relative to the trail tip. Depending on the
			// halt index, they are half, a third or a quarter of the boat width, or a full boat
			// height.
			if (haltNumber == 0) {
				canvas.drawBitmap(boat, tempPx - Images.boat.getWidth() / 2, tempPy
						- Images.boat.getHeight() / 2, null);
			}
			else if (haltNumber == 1) {
				canvas.drawBitmap(boat, tempPx - Images.boat.getWidth() / 2, tempPy
						- Images.boat.getHeight(), null);
			} else if (haltNumber == 2) {
				canvas.drawBitmap(boat, tempPx - Images.boat.getWidth() / 3, tempPy
						- Images.boat.getHeight(), null);
			} else if (haltNumber == 3) {
				canvas.drawBitmap(boat, tempPx - Images.boat.getWidth() / 3, tempPy
						- Images.boat.getHeight(), null);
			} else if (haltNumber == 4) {
				canvas.drawBitmap(boat, tempPx - Images.boat.getWidth() / 2, tempPy
						- Images.boat.getHeight(), null);
			} else if (haltNumber == 5) {
				canvas.drawBitmap(boat, tempPx - Images.boat.getWidth() / 2, tempPy
						- Images.boat.getHeight(), null);
			} else if (haltNumber == 6) {
				canvas.drawBitmap(boat, tempPx - Images.boat.getWidth() / 3, tempPy
						- Images.boat.getHeight(), null);
			} else if (haltNumber == 7) {
				canvas.drawBitmap(boat, tempPx - Images.boat.getWidth() / 3, tempPy
						- Images.boat.getHeight(), null);
			} else if (haltNumber == 8) {
				canvas.drawBitmap(boat, tempPx - Images.boat.getWidth() / 4, tempPy
						- Images.boat.getHeight(), null);
			} else if (haltNumber == 9) {
				canvas.drawBitmap(boat, tempPx - Images.boat.getWidth() / 4, tempPy
						- Images.boat.getHeight(), null);
			} else if (haltNumber == 10) {
				canvas.drawBitmap(boat, tempPx - Images.boat.getWidth() / 4, tempPy
						- Images.boat.getHeight(), null);
			} else if (haltNumber == 11) {
				canvas.drawBitmap(boat, tempPx - Images.boat.getHeight(), tempPy
						- Images.boat.getHeight(), null);
			} else if (haltNumber == 12) {
				canvas.drawBitmap(boat, tempPx - Images.boat.getWidth() / 2, tempPy
						- Images.boat.getHeight(), null);
			} else if (haltNumber == 13) {
				canvas.drawBitmap(boat, tempPx - Images.boat.getHeight(), tempPy
						- Images.boat.getHeight(), null);
			} else if (haltNumber == 14) {
				canvas.drawBitmap(boat, tempPx - Images.boat.getWidth() / 2, tempPy
						- Images.boat.getHeight(), null);
			} else {
				canvas.drawBitmap(boat, tempPx - Images.boat.getWidth() / 2, tempPy
						- Images.boat.getHeight() / 3, null);
			}
		}
		// Radius runs 15, 14.5, ... down to 0, then resets to 15, giving a pulse period of 31
		// frames.
		if (radius == 0) {
			radius = 15;
		} else {
			radius = radius - 0.5f;
		}
		coin.draw(canvas);
		coin.update(System.currentTimeMillis());

		fish.draw(canvas);
		fish.update(System.currentTimeMillis());
		// A non-negative Aquarium.levelnumber names the level whose record is counted into the
		// totals.
		if (Aquarium.levelnumber >= 0) {
			showRecord(canvas);
		}
		GameMainPage.paintText.setTextSize(height * 0.05f);
		// The score is drawn to the right of the fish sprite, and the coin total below it.
		canvas.drawText(totalScore + "", fish.getX() + fish.getSpriteHeight()
				* 3 / 4, GameCanvas.sh * 0.05f, GameMainPage.paintText);
		canvas.drawText(totalCoins + "", GameCanvas.sw * 0.05f,
				GameCanvas.sh * 0.12f, GameMainPage.paintText);

		AddDisplay.Draw_Add(canvas, 0, 1, width, height);
	}

	/**
	 * Counts a level's coins and score into totalCoins and totalScore a few units per frame
	 * instead of all at once. The record is read only while increment is true. Each call then
	 * moves up to loopMax + 1 units of each. For example, 100 coins at loopMax 20 take five calls:
	 * four of 21 and one of 16.
	 */
	public void showRecord(Canvas canvas) {
		if (increment) {

			tempCoins = levelList.get(Aquarium.levelnumber).getCoins();
			tempScore = levelList.get(Aquarium.levelnumber).getLevelScore();
			increment = false;
		}
		if (levelList.get(Aquarium.levelnumber).getLevelNumber() >= 1) {
			loopMax = 50;
		}
		for (int i = 0; i <= loopMax; i++) {
			if (tempCoins != 0) {
				totalCoins++;
				tempCoins--;
			}
		}
		for (int i = 0; i <= loopMax; i++) {
			if (tempScore != 0) {
				totalScore++;
				tempScore--;
			}
		}
	}

	/**
	 * Sets haltX and haltY to halts[haltNumber]. When haltNumber has run past the last halt, it
	 * wraps to 0 without changing the target, so the first halt is fetched on the next call.
	 */
	public void gethalts() {

		if (haltNumber == haltsCount) {
			haltNumber = 0;
		} else {
			Mypoint tempP = halts.get(haltNumber);
			haltX = tempP.x;
			haltY = tempP.y;
		}
	}

	public float getHaltDistance() {
		return haltDistance;
	}

	/**
	 * Writes the static field, so the value is shared by every MainPage.
	 */
	public void setHaltDistance(float haltDistance) {
		MainPage.haltDistance = haltDistance;
	}

	/**
	 * Draws the picture of each level whose lock status is true, placed by that level's top and
	 * down points.
	 */
	public void drawLevelImage(Canvas canvas) {

		for (Level level : levelList) {
			if (level.isLevelLockStatus()) {

				Draw_Bitmap(level.top.getX(), level.top.getY(),
						level.down.getX(), level.down.getY(), canvas,
						Images.levelImages[level.levelNumber], paint);
			}

		}
	}

	public void reset() {

	}

	/**
	 * Hit-tests five fixed map rectangles, given as screen fractions, one per level index 0 to 4.
	 * A tap on a level whose lock status is true leaves the main page for the aquarium with that
	 * level number. The x range and lower y bound are in the else-if condition, while the upper y
	 * bound is in a nested if. So a tap inside a region's x range but past its lower edge is not
	 * tested against any later region.
	 */
	@Override
	public void touch(MotionEvent event) {
		x = event.getX();
		y = event.getY();
		if (x > width * 0.015f && x < width * 0.120f && y > height * 0.365f) {
			if (y < height * 0.480f) {
				if (levelList.get(0).isLevelLockStatus()) {
					GameCanvas.isMainPageEnabled = false;
					GameCanvas.isAquariumEnabled = true;
					Aquarium.levelnumber = 0;
				}
			}
		}
		else if (x > width * 0.405f && x < width * 0.511f && y > height * 0.781f) {
			if (y < height * 0.883f) {
				if (levelList.get(1).isLevelLockStatus()) {
					 GameCanvas.isMainPageEnabled = false;
					 GameCanvas.isAquariumEnabled = true;
					 Aquarium.levelnumber = 1;
				}

			}
		} else if (x > width * 0.320f && x < width * 0.420f && y > height * 0.410f) {
			if (y < height * 0.512f) {
				if (levelList.get(2).isLevelLockStatus()) {
					 GameCanvas.isMainPageEnabled = false;
					 GameCanvas.isAquariumEnabled = true;
					Aquarium.levelnumber = 2;
				}

			}
		}

		else if (x > width * 0.574f && x < width * 0.681f && y > height * 0.014f) {
			if (y < height * 0.124f) {
				if (levelList.get(3).isLevelLockStatus()) {
					 GameCanvas.isMainPageEnabled = false;
					 GameCanvas.isAquariumEnabled = true;
					 Aquarium.levelnumber = 3;
				}

			}
		} else if (x > width * 0.701f && x < width * 0.805f && y > height * 0.570f) {
			if (y < height * 0.685f) {
				if (levelList.get(4).isLevelLockStatus()) {
					 GameCanvas.isMainPageEnabled = false;
					 GameCanvas.isAquariumEnabled = true;
					 Aquarium.levelnumber = 4;
				}

			}

		}

		 else if (x > 0 && x < width * 0.100f && y > height * 0.900f) {
		 }
		// Every touch is also passed to AddDisplay, whatever region was hit.
		AddDisplay.onTouchEvent(event, 0, 1, width, height);
		x = 0;
		y = 0;
	}
}
