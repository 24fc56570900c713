/*
 * Animates a coin or coin box from a ten-frame horizontal sprite sheet, with an optional
 * bubble-burst sheet. Callers move it with getpath toward a fixed point near the top-right corner
 * or with zigzagRight. They advance frames with update using a millisecond clock and render with
 * draw, drawBox or bubbleEffect. update and the draw methods share sourceRect, sourceRectBubble
 * and currentFrame, so the shown frame changes only when update runs. The burst plays while
 * showBubbleSprite is set, and update clears that flag when the frame count wraps.
 */
package ci.marineworld;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

import java.util.Random;

public class Coin extends ScreenManager{

	Bitmap coin;
	float x,y;
	int currentFrame;
	private int spriteWidth;
	private	int spriteHeight;
	float bubbleX,bubbleY;
	private Rect sourceRect;
	private int framePeriod;
	private long frameTicker;
	private int spriteBubbleHeight;
	private int spriteBubbleWidth;
	private Rect sourceRectBubble;
	int fps = 20;
	private  int frameNr;
	Paint paint;
	Mypoint destination;
	Rect []destRect;
	Random genVal;
	int coinSpeed;
	int[] val = new int[]{-1,1};
	Typeface type;
	/**
	 * When true, update also steps the bubble source rect; otherwise the bubble sheet stays on its
	 * first frame.
	 */
	public boolean free;
	Bitmap bubbleSprite;
	/**
	 * Lowered by 0.01 per reduce call, starting at 0.75, until it is no longer positive, which
	 * takes about 75 calls.
	 */
	float coinDistance = 0.75f;
	/**
	 * Current text size for the reward label; textSize grows it and drawBox applies it.
	 */
	float size = width*0.03f;
	int alphaNumber = 100;
	float distance;
	int counterSize;
	/**
	 * Leaves the sprite rects, paint and destination unset, so update, draw and getpath need an
	 * instance made with the three-argument constructor.
	 */
	public Coin() {
		super();
	}
	int boxCoins;
	/**
	 * While set, drawBox plays the burst sheet instead of the box; update clears it after the last
	 * frame of a pass.
	 */
	boolean showBubbleSprite;
	public Coin(float x,float y,Bitmap coin) {

		this.coin = coin;
		this.x = x;
		this.y = y;
		type = Typeface.createFromAsset(GameCanvas.gameContext.getAssets(), "burrito.TTF");
		//This represents the current coin image in the sprite sheet.
		//We will step the frame up whenever we movement.
		//Starting figure is set to 0 to represent the first coin image in the sprite sheet.
		currentFrame = 0;


		// Sprite box coin
		frameNr = 10;
		// Each frame is one tenth of the sheet width (an 800px sheet gives 80px frames), and the
		// full sheet height is one frame.
		spriteWidth = coin.getWidth() / frameNr;
		spriteHeight = coin.getHeight();
		sourceRect = new Rect(0, 0, spriteWidth, spriteHeight);

		// Sprite bubble when is free
		spriteBubbleWidth  = Images.blueSpriteBubble.getWidth() / frameNr;
		spriteBubbleHeight = Images.blueSpriteBubble.getHeight();
		sourceRectBubble   = new Rect(0, 0, spriteBubbleWidth, spriteBubbleHeight);

		// At 20 fps, integer division gives a 50 ms frame period.
		this.framePeriod = 1000/fps;
		frameTicker = 0l;

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setTextSize(size);
		paint.setTypeface(type);
		paint.setColor(Color.YELLOW);
		// The fly-to target sits at 88% of screen width and 14% of screen height.
		destination = new Mypoint(GameCanvas.sw-GameCanvas.sw*0.12f, GameCanvas.sh*0.14f);
		destRect = new Rect[10];

		genVal = new Random();

		// The cast truncates width/height before multiplying, so whenever width is less than
		// height (for example 1080 by 1920) coinSpeed is 0 and getpath takes one step per call.
		coinSpeed = (int) (width/height)*70 ;
		
		if(Aquarium.levelnumber < 3){
			// randomBetween excludes its max. Levels below 3 give 100 to 140 in steps of 10, and
			// later levels give 100 to 190.
			boxCoins = randomBetween(10, 15)*10;
		}else {
			boxCoins = randomBetween(10, 20)*10;
		}
		
		// The sideways swing of zigzagRight is 5 to 9 pixels.
		zigzagAmplitude = randomBetween(5, 10);
		

	}

	public int getFps() {
		return fps;
	}

	public void setFps(int fps) {
		this.fps = fps;
	}



	public int getSpriteBubbleWidth() {
		return spriteBubbleWidth;
	}


	public void setSpriteBubbleWidth(int spriteBubbleWidth) {
		this.spriteBubbleWidth = spriteBubbleWidth;
	}


	public int getSpriteBubbleHeight() {
		return spriteBubbleHeight;
	}

	public int getFramePeriod() {
		return framePeriod;
	}


	public void setFramePeriod(int framePeriod) {
		this.framePeriod = framePeriod;
	}


	public void setSpriteBubbleHeight(int spriteBubbleHeight) {
		this.spriteBubbleHeight = spriteBubbleHeight;
	}


	public long getFrameTicker() {
		return frameTicker;
	}


	public void setFrameTicker(long frameTicker) {
		this.frameTicker = frameTicker;
	}

	public void update(long gameTime) {

		// Advances at most one frame per call, and only once more than framePeriod ms have passed
		// since the last advance. Because frameTicker starts at 0, the first call with a real
		// clock always advances.
		if(gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;

			//Increment the frame
			currentFrame++;

			// Wrapping after frame 9 marks the end of one full pass, which is when a bubble burst
			// stops.
			if(currentFrame >= frameNr)
			{
				currentFrame = 0;
				showBubbleSprite = false;
			}
		}

		//Define the area of our sprite sheet to draw exactly one coin.
		sourceRect.left = currentFrame * spriteWidth;
		sourceRect.right = sourceRect.left + spriteWidth;

		if(free){
			if(sourceRectBubble != null){
				//Define the area of our sprite sheet to draw exactly one bubble.
				sourceRectBubble.left = currentFrame * spriteBubbleWidth;
				sourceRectBubble.right = sourceRectBubble.left + spriteBubbleWidth;
			}

		}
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

	public Bitmap getCoin() {
		return coin;
	}

	public void setCoin(Bitmap coin) {
		this.coin = coin;
	}

	public int getSpriteWidth() {
		return spriteWidth;
	}


	public void setSpriteWidth(int spriteWidth) {
		this.spriteWidth = spriteWidth;
	}


	public int getSpriteHeight() {
		return spriteHeight;
	}


	public void setSpriteHeight(int spriteHeight) {
		this.spriteHeight = spriteHeight;
	}

	public float getBubbleX() {
		return bubbleX;
	}




	public void setBubbleX(float bubbleX) {
		this.bubbleX = bubbleX;
	}

	public float getBubbleY() {
		return bubbleY;
	}


	public void setBubbleY(float bubbleY) {
		this.bubbleY = bubbleY;
	}

	float angle;

	public void getpath(){
		// distance is measured before the steps below, so isReached reflects the gap at the start
		// of the latest getpath call.
		float part1 = (float)Math.pow((destination.getX()-x), 2);
		float part2 = (float)Math.pow((destination.getY()-y), 2);

		distance = (float) Math.sqrt(part1+part2);

		// Step one unit towards the destination, coinSpeed + 1 times
		for(int t = 0; t <= coinSpeed; t++){

			// The heading is recomputed after every 1px step, so each unit move aims at the target
			// from the current position.
			angle = (float) Math.atan2(destination.getY() - y,destination.getX() - x); 
			float dX = (float) Math.cos(angle);
			float dY = (float) Math.sin(angle);
			x += dX;
			y += dY;


		}

	}
	public int getCoinSpeed() {
		return coinSpeed;
	}


	public void setCoinSpeed(int coinSpeed) {
		this.coinSpeed = coinSpeed;
	}




	@Override
	public void draw(Canvas canvas) {


		//Where to draw the current coin frame on the canvas and its size.

		Rect destRect = new Rect((int)getX(), (int)getY(), (int)(getX() + spriteWidth * 3/4), (int)(getY() + spriteHeight*2/4));
		canvas.drawBitmap(coin, sourceRect, destRect, paint);
	}
	public void textSize(){

		// Size grows by 0.1 per call for 30 calls; the 31st call resets it and turns the text red
		// for that call, giving a repeating pulse.
		if(counterSize == 30){
			counterSize = 0;
			paint.setColor(Color.RED);
			size =  width*0.03f;

		}else {
			paint.setColor(Color.YELLOW);
			size+=0.1f;
			counterSize++;
		}



	}
	public void showScoreEffect(Canvas canvas){
		// Alpha starts at 100 and drops by one on every call, so the score text fades over
		// successive frames.
		paint.setAlpha(alphaNumber);

		alphaNumber--;
		canvas.drawText(boxCoins+"",width*0.9f,height*0.05f,paint);
	}
	public void drawBox(Canvas canvas) {

		if(showBubbleSprite){
			// bubbleSprite is not assigned by the constructor, so setBubbleSprite must be called
			// before a burst is drawn here or in bubbleEffect.
			Rect destRectBubble = new Rect((int)getX() , (int)getY() , (int)(getX() + width*0.13f) , (int)(getY() + height*0.25f));
			canvas.drawBitmap(bubbleSprite, sourceRectBubble, destRectBubble, paint);

		}else {
			
			// The gold box is drawn first, inset 3% of width and 12% of height, so the bubble
			// drawn next lies over it.
			Draw_Bitmap((int)getX()+width*0.03f , (int)getY()+height*0.12f, (int)(getX()+width*0.03f + spriteWidth) , (int)(getY()+height*0.12f + spriteHeight),  canvas, Images.goldCoinBox, paint);
			
			Draw_Bitmap((int)getX(), (int)getY(), (int)(getX()+width*0.13f), (int)(getY()+height*0.25f),  canvas, Images.bubble, paint);
			
			textSize();
			
			canvas.drawText("+"+boxCoins,(int)getX()+width*0.02f,(int)getY()+height*0.1f,paint);
			canvas.drawText(boxCoins+"",(int)getX(),(int)getY(),paint);
			
			// The new size is applied after drawing, so the labels above use the size from the
			// previous call.
			paint.setTextSize(size);


		}
	}

	public Bitmap getBubbleSprite() {
		return bubbleSprite;
	}

	public void setBubbleSprite(Bitmap bubbleSprite) {
		this.bubbleSprite = bubbleSprite;
	}
	private double sinCtr;
	float templastY;
	private int zigzagAmplitude;
	float tempY;
	public void zigzagRight(){
	
		// Sideways sine drift, with the phase advancing 0.2 rad per call. Upward drift is
		// (sw/sh)*6: 1080/1920 gives 3.375px.
		x = (float) (x + zigzagAmplitude * Math.sin(sinCtr));
		y -= (GameCanvas.sw/GameCanvas.sh)*6;
		sinCtr += 0.2f;
	}
	
	float tempBubbleY;
	public void reduce(){

		if(coinDistance > 0.0f){
			coinDistance-=0.01f;


		}
	}
	/**
	 * Random integer between min (inclusive) and max (exclusive).
	 * @param min minimum possible value
	 * @param max upper bound of the generated value
	 * @return min plus the floor of a random fraction of (max - min)
	 */
	private int randomBetween(int min, int max){
		float x = max-min;
		float rand = (float) Math.random();
		return (int) (min+Math.floor(rand*x));
	}
	public void bubbleEffect(Canvas canvas){
		Rect destRectBubble = new Rect((int)getX(), (int)getY(), (int)getX() + spriteBubbleWidth, (int)getY() + spriteBubbleHeight);
		canvas.drawBitmap(bubbleSprite, sourceRectBubble, destRectBubble, paint);
	}
	public boolean isReached(){
		// Truncation treats any measured gap below 1px as arrival.
		if((int)distance == 0){
			return true;
		}else {
			return false;
		}
		
	}
	@Override
	public void touch(MotionEvent ev) {
		
	}
}
