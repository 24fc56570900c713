package ci.marineworld;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * One fish sprite of ten frames side by side. The screens draw it where they put it; in the
 * aquarium it rises in its bubble, zigzagging, until it is freed and swims off its own way.
 */
public class Fish extends ScreenManager {

	/** Pixels per frame, for rising and for swimming off. */
	static float speed;
	private static boolean poisonEnable, zackEnable;

	float x, y;
	float newX, newY;
	/**
	 * For a fish, [0] is its bubble and [1] its sprite; for a gold box, [0] is the box and [1]
	 * the bubble.
	 */
	Bitmap[] fishImages;
	int score;
	int zigzagAmplitude;
	boolean goldbox;
	private int rid;
	private boolean free, dead, notDead = true;
	private boolean zigzagLeft, zigzagRight = true;
	private boolean right, left, straight, diagonal, seahorseMove;
	private String name = "";
	private double sinCtr;

	private int currentFrame;
	private long frameTicker;
	private int framePeriod = 1000 / 20;
	private final Rect sourceRect = new Rect();
	private final Paint namePaint = new Paint();

	/** A screen's fish: the sheet alone, drawn where it is put. */
	public Fish(float x, float y, Bitmap sheet) {
		this(x, y, new Bitmap[] { sheet, sheet });
	}

	public Fish(float x, float y, Bitmap[] images) {
		this.x = x;
		this.y = y;
		fishImages = images;
		namePaint.setAntiAlias(true);
		namePaint.setColor(Color.YELLOW);
		namePaint.setTextSize(GameCanvas.sh * 0.05f);
		namePaint.setTypeface(GameMainPage.typeFace);
	}

	/** Steps the frame once framePeriod has passed, as Coin.update does. */
	public void update(long gameTime) {
		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			currentFrame = (currentFrame + 1) % 10;
		}
	}

	/** Draws the current frame of the sheet at (x, y). */
	public void singleFishDraw(Canvas canvas) {
		drawFrame(canvas, fishImages[1], x, y);
	}

	private void drawFrame(Canvas canvas, Bitmap sheet, float left, float top) {
		int frameWidth = sheet.getWidth() / 10;
		sourceRect.set(currentFrame * frameWidth, 0, (currentFrame + 1) * frameWidth, sheet.getHeight());
		canvas.drawBitmap(sheet, sourceRect, new Rect((int) left, (int) top, (int) left + frameWidth,
				(int) top + sheet.getHeight()), paint);
	}

	private Bitmap bubble() {
		return goldbox ? fishImages[1] : fishImages[0];
	}

	/** Draws the fish and moves it: rising in its bubble, or swimming off once free. */
	@Override
	public void draw(Canvas canvas) {
		Bitmap bubble = bubble();
		if (!free) {
			newX = x;
			newY = y;
			canvas.drawBitmap(bubble, x, y, paint);
		}
		if (goldbox) {
			canvas.drawBitmap(fishImages[0], x + (bubble.getWidth() - fishImages[0].getWidth()) / 2f,
					y + (bubble.getHeight() - fishImages[0].getHeight()) / 2f, paint);
		} else {
			drawFrame(canvas, fishImages[1], x + (bubble.getWidth() - fishImages[1].getWidth() / 10) / 2f,
					y + (bubble.getHeight() - fishImages[1].getHeight()) / 2f);
		}
		if (!free) {
			y -= speed;
			x += (zigzagLeft && !zigzagRight ? -zigzagAmplitude : zigzagAmplitude) * Math.sin(sinCtr);
			sinCtr += 0.2f;
		} else if (dead) {
			y += speed;
		} else if (seahorseMove) {
			y += speed;
			x -= speed / 2;
		} else if (diagonal) {
			x += speed;
			y -= speed;
		} else if (straight) {
			y -= speed;
		} else if (left) {
			x -= speed;
		} else if (right) {
			x += speed;
		}
	}

	/** Draws the points label above the fish. */
	public void showname(Canvas canvas) {
		canvas.drawText(name, x, y, namePaint);
	}

	@Override
	public void touch(MotionEvent me) {
	}

	/** Reading the flag clears it, so a tapped poison fish kills the fish on screen once. */
	public static boolean isPoisonEnable() {
		boolean enabled = poisonEnable;
		poisonEnable = false;
		return enabled;
	}

	public static void setPoisonEnable(boolean poisonEnable) {
		Fish.poisonEnable = poisonEnable;
	}

	/** Reading the flag clears it, so a tapped eel zaps the fish on screen once. */
	public static boolean isZackEnable() {
		boolean enabled = zackEnable;
		zackEnable = false;
		return enabled;
	}

	public static void setZackEnable(boolean zackEnable) {
		Fish.zackEnable = zackEnable;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getNewX() {
		return newX;
	}

	public float getNewY() {
		return newY;
	}

	public int getBubbleWidth() {
		return bubble().getWidth();
	}

	public int getBubbleHeight() {
		return bubble().getHeight();
	}

	public Bitmap getImage() {
		return fishImages[0];
	}

	public int getRid() {
		return rid;
	}

	public void setRid(int rid) {
		this.rid = rid;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean isFree() {
		return free;
	}

	public void setFree(boolean free) {
		this.free = free;
	}

	public void setDead(boolean dead) {
		this.dead = dead;
	}

	public void setNotDead(boolean notDead) {
		this.notDead = notDead;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCurrentFrame(int currentFrame) {
		this.currentFrame = currentFrame;
	}

	public void setZigzagLeft(boolean zigzagLeft) {
		this.zigzagLeft = zigzagLeft;
	}

	public void setZigzagRight(boolean zigzagRight) {
		this.zigzagRight = zigzagRight;
	}

	public void setRight(boolean right) {
		this.right = right;
	}

	public void setLeft(boolean left) {
		this.left = left;
	}

	public void setStraight(boolean straight) {
		this.straight = straight;
	}

	public void setDiagonal(boolean diagonal) {
		this.diagonal = diagonal;
	}

	public void setSeahorseMove(boolean seahorseMove) {
		this.seahorseMove = seahorseMove;
	}
}
