/*
 * Runs one level of a tap-the-fish game, driven by GameCanvas calling draw() once per frame and
 * touch() on each touch event. touch() stores the tap position, draw() reads it through freeFish,
 * freeCoinsLine and checkPause, and then clears it, so each tap counts in one frame only. Each
 * frame a risen info bubble shows the level targets first; after that, fish spawn at the bottom
 * and swim up, taps free them for points, coins or penalties, and escaped fish are removed.
 * Scoring goes through scores(), whose sign is set by the shared decrement flag. The hits total
 * chooses the speed tier, and the win and loss checks switch the GameCanvas screen flags.
 */
package ci.marineworld;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

import utility.AddDisplay;

public class Aquarium extends ScreenManager
{

	static boolean pause;
	public static boolean orientation;
	boolean showPauseMenu;
	Paint paintPause; 


	int missfish;
Vector<Coin> 	coinList;
Vector<Coin> 	coinLine;
	Coin coin1;
	Coin coin2;
	Fish fish3;
	long currentTime;

	Images images;

	/**
	 * Spawn line for fish and chest boxes: the bottom edge of the screen, equal to sh.
	 */
	final float Y ;

	Vector<Fish> 	fishObjects;

	Score score;
	private SoundPool soundPool;
	Paint infoPaint;
	Paint paintLevel;
	Paint paint1;
	Paint mainPaint;
	
	Paint paint;
	float touchX;
	float touchY;
	int delay;
	boolean valDelay;
	public Aquarium()
	{
		paint=new Paint();
		paint.setColor(Color.BLACK);
		// effectTextSize is declared further down, but field initializers run before the
		// constructor body, so it already holds its value here.
		paint.setTextSize(effectTextSize);
		
		paint1=new Paint();
		paint1.setColor(Color.YELLOW);
		paint1.setTextSize((GameCanvas.sw/GameCanvas.sh)*30);
		mainPaint=new Paint();
		
		images = new Images();

		sw = GameCanvas.sw;
		sh = GameCanvas.sh;
		// Fish start at Y and move upward; clearList treats a fish whose y drops below 0 as
		// escaped.
		Y = sh;
		


		// Sets the frame half-period of delay(); setSpeed and reset overwrite it later.
		spawnTime=10;
		valDelay = true;

		randomGenerator = new Random();

		SCALE_MAX = (int) Math.floor(sw * .11f);
		SCALE_MIN = (int) Math.floor(sw * .08f);

		fishObjects = new Vector<Fish>();
		valDelay = true;
		paintLevel=new Paint();
		type=Typeface.createFromAsset(GameCanvas.gameContext.getAssets() , "burrito.TTF");
		type1=Typeface.createFromAsset(GameCanvas.gameContext.getAssets() , "CooperBlackStd.otf");
		paint1.setTypeface(type);
		paint.setTypeface(type);
		paintLevel.setTypeface(type1);
		paintLevel.setColor(Color.YELLOW);
		paintLevel.setTextSize((sh*.05f));
		paintLevel.setAntiAlias(true);
		paintLevel.setFilterBitmap(true);
		paintPause = new Paint();
		paintPause.setAlpha(200);

		
		score=new Score();
		isLevelCleared = true;
		
		
		life = 5;
		coinList = new Vector<Coin>();

		infoPaint = new Paint();
		infoPaint.setTextSize((GameCanvas.sw/GameCanvas.sh)*25);
		infoPaint.setTypeface(type1);
		infoPaint.setAntiAlias(true);
		infoPaint.setFilterBitmap(true);
		infoPaint.setAlpha(150);
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

		// Image pair used for gold boxes: slot 0 is the box and slot 1 the bubble.
		fishImagesBox[1] = Images.bubble1;
		fishImagesBox[0] = Images.goldCoinBox;


	}

	static int hits = 10;//difficulty
	static boolean draw = true;
	float randomX;
	/**
	 * Index into MainPage.levelList. It must hold a valid index before the first draw, because
	 * draw reads that level's targets every frame.
	 */
	static int levelnumber = -1;
	static boolean levelChange = true;
	int waitCounter = 10;
	boolean flag = true;
	boolean alarm = false;

	float effectTextSize = (GameCanvas.sw/GameCanvas.sh)*60;

	float buttonX = GameCanvas.sw*0.25f;
	float buttonY = GameCanvas.sh;
	/**
	 * Frames the level info stays on screen once the bubble has risen; moveUp counts it down.
	 */
	int infoButtonCounter = 50;
	public boolean infoButtonEnabled = true;

Bitmap []fishImagesBox = new Bitmap[2];

	@Override
	public void draw(Canvas canvas)
	{
		// While infoButtonEnabled is true only the rising info bubble is drawn, and fish spawning
		// and tap handling wait until moveUp clears the flag.
		Images.drawBackGround(canvas);
		AddDisplay.Draw_Add(canvas, 1, 0, width, height);
		
		if(infoButtonEnabled == true)
			moveUp(canvas);
		else
		{
		if(showLevel)
		{
		 showLevelUp(canvas);
		 gap += 10; //gap makes the level-up banner shrink each frame
		}
		if(draw)
		{
			// danger() has an empty body, so this check currently changes nothing.
			if(score.getScore() == 0 && life == 1)danger();


			randomX = randomBetween(0.05f * sw, 0.85f *sw);
			randomX = randomBetween(0.05f * sw, 0.85f *sw);
			//coin mala
			updateChestBox(canvas);
			freeCoinsLine();
			removeCoinMala(canvas);

			// draw / update
			createFish(randomX, canvas);
			// Drawing comes before freeFish so that taps are tested against this frame's
			// positions. clearList runs after all checks, so an escaping fish is still scored in
			// the same frame.
			iterateFishList(canvas);

			// check
			freeFish();
			showScore(canvas);
			checkPoison();
			checkZack();
			iterateCoinlist(canvas);
			clearList();
			clearCoinList();
			checkPause(touchX, touchY, canvas);
			checkMinPearl();
			counter++;
		}

		}

		// All four conditions must hold: the score target is met, the coin target is met,
		// isLevelCleared is true, and the level is not yet marked cleared. Gameplay then freezes
		// because draw becomes false.
		if(score.getScore() >= MainPage.levelList.get(levelnumber).levelHighestScore)
			if(coins >= MainPage.levelList.get(levelnumber).levelCoins)
			if(isLevelCleared != false)
			if(MainPage.levelList.get(levelnumber).isLevelClearedStatus() == false)
			{	
				draw = false;
				waitCounter--;

				// waitCounter starts at 10, so the cleared screen opens on the tenth frozen frame.
				// showLevelCleared marks the level cleared, which stops this block from running
				// again.
				if(waitCounter  == 0)
				{
					showLevelCleared(canvas);
					waitCounter=1;
				}
				
			}
		Images.drawBox(canvas);
		showScore(canvas);
		
		if(scoreEffect)
		{
			long tempTime = System.currentTimeMillis();
			
			// The floating score popup lasts 1000 ms from startTime. Afterwards the text size goes
			// back to a factor of 50, not the 60 that reset uses.
			if((tempTime - startTime)>= 1000)
			{	
				scoreEffect = false;
				effectTextSize = (GameCanvas.sw/GameCanvas.sh)*50;
				paint.setTextSize(effectTextSize);
				if(levelnumber > 1) 
					paint.setColor(Color.BLACK);
			}
			else showScoreEffect(canvas);
			
		}
		drawPauseButton(canvas);
		// Clears the tap so it is not handled again in the next frame.
		touchX = 0;
		touchY  =0;
		}
	Coin backBubble;
	boolean bubbleEffect;
	public void danger(){}
	/**
	 * Boxes the player has freed animate over time; boxes not yet tapped keep zigzagging. coinLine
	 * is only created in reset(), so reset must run before this is called.
	 */
	public void updateChestBox(Canvas canvas)
	{
		for(Coin coinMala : coinLine)
		{
			if(coinMala.free == true)
			{
				coinMala.drawBox(canvas);
				coinMala.update(System.currentTimeMillis());
			}else 
			{
				coinMala.drawBox(canvas);
				coinMala.zigzagRight();
			}
		}
	}
	public void freeCoinsLine()
	{
		for(Coin coinMala : coinLine)
		{
			// A zero coordinate means no tap. The hit box is the bubble1 image bounds placed at
			// the box's position.
			if(touchX != 0 && touchY != 0)
				if(touchX >= coinMala.getX() && touchX <= coinMala.getX() + Images.bubble1.getWidth())
					if(touchY >= coinMala.getY() && touchY <= coinMala.getY() + Images.bubble1.getHeight())
					{
						startTime = System.currentTimeMillis(); scoreEffect = true;
						coinMala.free = true;
					
						coinMala.bubbleSprite = Images.blueSpriteBubble;
						coinMala.showBubbleSprite = true;
						effectY = GameCanvas.sh*0.1f;
						effectX = GameCanvas.sw*.8f;

						// The whole boxCoins value goes into coins at once and is shown as the
						// popup value.
						effectValue = coinMala.boxCoins;
						coins += coinMala.boxCoins;
					}

		}
	}
	static int counter;
	int life;
	int coinLineSize;
 public void createCoinMala(Canvas canvas)
 {
	 // Random x between 20% and 70% of the width, so a new box never starts at the edge.
	 float x = (int) randomBetween(sw * 0.2f, 0.7f * sw);
	 Coin coinMala = new Coin(x, Y, Images.getCoin());
	 coinLine.add(coinMala);
 }
 public void removeCoinMala(Canvas canvas)
 {
	 for(Enumeration<Coin> enumeration = coinLine.elements();enumeration.hasMoreElements();)
		{

			Coin temp = enumeration.nextElement();
		// A freed box stays in the list until its bubble sprite animation reports that it has
		// finished.
		if(temp.free == true)if(temp.showBubbleSprite != true) coinLine.remove(temp);
			
			
		}
 }
 
	/**
	 * While the poison flag is on, every on-screen fish except fuel oil and gold boxes is turned
	 * into a dead fish, freed and scored through setFishMovement. Poison fish get their own death
	 * sprite.
	 */
	public void checkPoison()
	{
		if(Fish.isPoisonEnable())
		for( Fish fish : fishObjects)
		{
			// On screen means the top is above the line three quarters of a fish height from the
			// bottom, and the fish is no more than half its height above the top.
			if(fish.getY() < Y  - fish.getImage().getHeight()*3/4
				&& fish.getY() > 0 - fish.getImage().getHeight()*1/2)//only fish that are on the screen
			{
				if(fish.getRid() == R.drawable.imagetoison)
				{
					fish.fishImages[1] = images.scaleSprite(R.drawable.imagetoisonsprite, fish.fishImages[1].getHeight(), fish.fishImages[1].getHeight());
				}
				else if(  fish.getRid() == R.drawable.fueloil || fish.getRid() == R.drawable.goldcoins) continue;
				else fish.fishImages[1] = images.scaleSprite(R.drawable.imagezdeadfish, fish.fishImages[1].getHeight(), fish.fishImages[1].getHeight());

				fish.setFree(true);
				fish.setNotDead(false);
				fish.setDead(true);
				fish.setCurrentFrame(0);
				fish.setName(" ");
				setFishMovement(fish);
			}
		}
		
		decrement = false;
	}

	/**
	 * While the eel flag is on, on-screen poison fish die and cost one life each. Fuel oil is
	 * freed and its score subtracted. Every other fish except gold boxes drops a coin, and any
	 * fish not yet freed is also freed and scored.
	 */
	public void checkZack()
	{
		if(Fish.isZackEnable())
		for( Fish fish : fishObjects)
		{
			if(fish.getY() < Y  - fish.getImage().getHeight()*3/4
				&& fish.getY() > 0 - fish.getImage().getHeight()*1/2)//only fish that are on the screen
			{
				if(fish.getRid()== R.drawable.imagetoison && fish.getY() < Y  - fish.getImage().getHeight()*3/4
					&& fish.getY() > 0 - fish.getImage().getHeight()*1/2)
				{
					fish.fishImages[1] = images.scaleSprite(R.drawable.imagetoisonsprite, fish.fishImages[1].getHeight(), fish.fishImages[1].getHeight());
					
					fish.setFree(true);
					fish.setNotDead(false);
					fish.setDead(true);
					fish.setCurrentFrame(0);
					life--;
				}
				else if(fish.getRid()== R.drawable.fueloil && fish.getY() < Y  - fish.getImage().getHeight()*3/4
					&& fish.getY() > 0 - fish.getImage().getHeight()*1/2)
				{
					// decrement makes scores() subtract; it is lowered right away so later scoring
					// adds again.
					decrement = true;
					fish.setFree(true);
					setFishMovement(fish);
					decrement = false;
				}
				else if(fish.getRid() != R.drawable.goldcoins)
				{
					if(fish.isFree())
					coinList.add(new Coin(fish.getX(), fish.getY(), Images.getCoin()));
					else
					{
						coinList.add(new Coin(fish.getX(), fish.getY(), Images.getCoin()));
						fish.setFree(true);
						setFishMovement(fish);
					}
				}
			}
		}
	}

	boolean scoreEffect;
	long startTime;
	float effectY;
	float effectX;
	int effectValue;
	/**
	 * Handles a tap on the bubble of a fish that is not yet free. Gold boxes add their score to
	 * coins and are removed. Eel and poison set their global flags, and poison also costs a life.
	 * Fuel oil subtracts 200 points, or costs a life when the score is 0. Any other fish drops a
	 * coin. Fuel oil and gold boxes skip setFishMovement, so neither adds points.
	 */
	private void freeFish()
	{
		for(Enumeration<Fish> enumeration = fishObjects.elements();enumeration.hasMoreElements();)
		{
			Fish fish = enumeration.nextElement();

			if(touchX != 0 && touchY != 0)
			{
				if(touchX >= fish.getNewX() && touchX < (fish.getNewX() + fish.getBubbleWidth()))
					if(touchY >= fish.getNewY() && touchY < (fish.getNewY() + fish.getBubbleHeight()))
						if(fish.isFree() == false)
						{
							fish.setFree(true);
							// Setting the frame to 5 starts the freed animation from a fixed frame
							// instead of the first one.
							fish.setCurrentFrame(5);

							if(fish.goldbox)
					   		{	
							  		startTime = System.currentTimeMillis(); scoreEffect = true;
									effectY = GameCanvas.sh*0.1f;
									effectX = GameCanvas.sw*.8f;
					   				// The fish is removed while the enumeration is still running,
					   				// and continue skips the movement and scoring that follow.
					   				coins += fish.score; effectValue = fish.score; fishObjects.remove(fish);
									continue;
								}
							  	else
								  	if(fish.getRid() == R.drawable.imageeelfish)
									{	
										Fish.setZackEnable(true);
									}
									else 
										
										if(fish.getRid() == R.drawable.imagetoison)
										{
											Fish.setPoisonEnable(true);
											life--;//iterate fishlist and deadmode on
										}
										else
											if(fish.getRid()== R.drawable.fueloil)
											{
												int temp = score.getScore();
												
													if(temp > 0)
													{
														decrement = true;
														
												scores(fish);
												decrement = false;
														fish.setRight(true);
														
													}
													else 
														{
														life--;
														fish.setName("0");
														fish.setRight(true);
														}
												// The fish is already pointed right, so continue
												// avoids setFishMovement adding the oil's 200 points
												// back.
												continue;
											}
											else
								  	coinList.add(new Coin(fish.getX(), fish.getY(), Images.getCoin()));

							setFishMovement(fish);
							
						}

			
		}
			}
	}
	public void setFishMovement(Fish fish)
	{
		checkFishRID(fish);
		scores(fish);
		// checkFishRID sets decrement for a freed poison fish; it holds for this scoring only.
		decrement = false;
	}

	boolean decrement;	
	float gap;
	/**
	 * With decrement set, subtracts the fish's score, clamped at 0, and costs a life when it would
	 * go negative. For example, a score of 150 minus fuel oil's 200 gives 0 and life-1. Otherwise
	 * it adds the score and raises hits by 10, which feeds setSpeed and the eel spawn rule.
	 */
	public void scores(Fish fish)
	{
		
		
		int temp = score.getScore();
		if(temp >= 0 && decrement)
		{
			if(temp - fish.getScore() < 0)
			{
				score.setScore(0);
				life--;
			}else
			score.setScore(temp - fish.getScore());
		}
		else if(!decrement)
		{
			hits += 10;
			temp = score.getScore() + fish.getScore();
			score.setScore(temp);
		}
		
	}
	private void iterateFishList(Canvas canvas)
	{
		for(Enumeration<Fish> enumeration = fishObjects.elements();enumeration.hasMoreElements();)
		{
			Fish tempFish = enumeration.nextElement();
			// levelChange is never lowered here, so setSpeed runs once for every fish in every
			// frame.
			if(levelChange) setSpeed(canvas);

			if(tempFish.isFree())
			{
			
				tempFish.showname(canvas);
				tempFish.draw(canvas);
				tempFish.update(System.currentTimeMillis());
			}else
			{
				tempFish.draw(canvas);
				tempFish.update(System.currentTimeMillis());
			}
		}
	}

	public void iterateCoinlist(Canvas canvas)
	{
		for(Enumeration<Coin> enumeration = coinList.elements();enumeration.hasMoreElements();)
		{
			Coin tempCoin = enumeration.nextElement();
			tempCoin.draw(canvas);
			tempCoin.getpath();
			tempCoin.update(System.currentTimeMillis());
			

		}
	}
	/**
	 * Each coin that has reached its target adds exactly one to coins.
	 */
	public void clearCoinList()
	{
		for(Enumeration<Coin> enumeration = coinList.elements();enumeration.hasMoreElements();)
		{
			Coin tempCoin1 = enumeration.nextElement();
if(tempCoin1.isReached())
{
	coins++;		coinList.remove(tempCoin1);
}
		}
	}
	public static int spawnTime;
	public static int getSpawnTime() {
		return spawnTime;
	}

	public static void setSpawnTime(int spawnTime1) {
		spawnTime = spawnTime1;
	}

	

	/**
	 * Removes fish that leave the screen on any side. A fish that escapes through the top without
	 * being freed costs its score (only when the score is above 0) and a miss, unless it is
	 * poison, fuel oil or eel.
	 */
	private void clearList() {
		
		
		Enumeration<Fish> enumerator1 = fishObjects.elements();
		
		while (enumerator1.hasMoreElements()) {
			
			Fish singleFish = enumerator1.nextElement();
			if (singleFish.getY() < 0) {

				if (singleFish.isFree() == false) {
					int temp = score.getScore();
					if (singleFish.getRid()!=R.drawable.imagetoison&&singleFish.getRid()!=R.drawable.fueloil&&singleFish.getRid()!=R.drawable.imageeelfish) {
						if(temp>0)
						{
							decrement = true;
							scores(singleFish);
							decrement = false;
						}
					

						// missfish rises from 0 to 3; the next miss costs a life and resets it. So
						// every fourth ordinary miss loses one life.
						if (missfish < 3) {
							missfish++;
						} else {
							life--;
							missfish=0;
						}

					}}

				fishObjects.remove(singleFish);
			} else if (singleFish.getY() > sh + singleFish.getImage().getHeight()) {
				fishObjects.remove(singleFish);
			} else if (singleFish.getX() < 0) {
				fishObjects.remove(singleFish);
			} else if (singleFish.getX() > sw) {
				fishObjects.remove(singleFish);
			}
		}
	}
	
	// adds a gold box every 500 frames, otherwise a random fish
	private void createFish(float randomX, Canvas canvas) {
		// counter counts frames of active play, so a gold box appears every 500 such frames,
		// starting at frame 500. Gold boxes bypass delay() and are added at once.
		if(counter%500== 0 && counter>=500)
		{
			Fish fish = new Fish(randomX, Y, fishImagesBox);
			fishObjects.add(fish);
			// Zigzag amplitude is a whole number from 10 to 29. Fish spawned on the right half
			// start zigzagging left.
			fish.zigzagAmplitude = (int)randomBetween(10, 30);
			if(randomX > GameCanvas.sw * .5f){
					fish.setZigzagLeft(true);
					fish.setZigzagRight(false);
				}
			
				fish.setRid(R.drawable.goldcoins);

				fish.goldbox = true;
				checkFishRID(fish);			
		}else{

		// A fish is built every frame, but delay() decides whether it joins the list.
		Bitmap[] fishImages = giveFishImages();
		Fish fish = new Fish(randomX, Y, fishImages);
		fish.zigzagAmplitude = (int)randomBetween(10, 30);
		if(randomX > GameCanvas.sw * .5f){
				fish.setZigzagLeft(true);
				fish.setZigzagRight(false);
			}
		
			fish.setRid(Images.bubblelessFish[mainIndex]);

			checkFishRID(fish);
          
		delay(fish, canvas);}
		}

	/**
	 * delay climbs from 0 to spawnTime and then falls back to 0, and a fish is added only when it
	 * reaches 0. With spawnTime 10 the values run 0,1,…,10,9,…,1, so one fish joins every 20
	 * frames. Eels are also dropped unless hits is a multiple of 20.
	 */
	public void delay(Fish fish,Canvas canvas)
	{
		if(delay <= 0)
		{
			valDelay = true;
			if(fish.getRid() == R.drawable.imageeelfish)
				if(hits % 20 != 0) return;
				else
					fishObjects.add(fish);

			else fishObjects.add(fish);
		}

		if(delay >= spawnTime)
			valDelay = false;

		if(valDelay)
		delay++;
		if(!valDelay)
			delay--;
	}
	private Bitmap[] giveFishImages() {
		
		Bitmap[] tempImages = new Bitmap[2];
		int index = randomGenerator.nextInt(Images.bubblelessFish.length);
		mainIndex = index;
		// Rounds the size down to a multiple of 10. For example, sw=720 gives a range of 57 to 78;
		// a pick of 73 becomes 70, so the bubble is scaled to 18+70=88. The fish sprite is sized
		// to the bubble's height and width, each reduced by the same 2.5% margin.
		int size = (int) Math.floor(randomBetween(SCALE_MIN, SCALE_MAX));
		size -= (size % 10);
		tempImages[0] = images.scaleIt(Images.bubble, (int)(GameCanvas.sw *.025f) +size);
	 tempImages[1] = images.scaleSprite(Images.bubblelessFish[mainIndex] ,tempImages[0].getHeight() - (int)(GameCanvas.sw *.025f),  tempImages[0].getWidth() - (int)(GameCanvas.sw *.025f));
		
		return tempImages;

	}

	Random randomGenerator;

	// function that returns randon number within range.
	private float randomBetween(float min, float max)
	{
		// Returns min plus a whole number from 0 up to below the range. For example, (10,20) with
		// rand 0.57 gives 10+floor(5.7)=15. max itself is never returned.
		float range = max - min;
		float rand =(float) Math.random();
		return (float) (min + Math.floor(rand * range));
	}

	/**
	 * Set by giveFishImages and read by createFish for the fish's resource id, so the two must run
	 * in that order.
	 */
	int mainIndex; //index of the last picked fish image

	final int SCALE_MAX;
	final int SCALE_MIN;

	float sw;
	float sh;
	
	
	
	/**
	 * The pause hit box is the pause bitmap at the right edge, starting 14% down the screen, which
	 * is where drawPauseButton draws it.
	 */
	public void checkPause(float x, float y, Canvas canvas)
	{
		if(x > sw - Images.pauseBitmap.getWidth())
		{
			if(x <= sw)
			{
				
					if(y > sh * 0.14)
					{
						if(y <= (sh * 0.14) + Images.pauseBitmap.getHeight())
						{
						pause = true;

							GameCanvas.isPauseScreenEnabled = true;
						GameCanvas.isAquariumEnabled = false;
							
						}
					}
				
			}
		}
	}
	public void drawPauseButton(Canvas canvas)
	{
		
		
				canvas.drawBitmap(Images.pauseBitmap, sw - Images.pauseBitmap.getWidth(), sh * 0.14f,null);
			}
			
			
		
		
	
	Typeface type;
	Typeface type1;
	public void showLevelUp(Canvas canvas)
	{
		
		Score.Draw_Bitmap(sw * .3f + gap, sh * .3f + gap, sw * .8f - gap, sh * 0.7f - gap, canvas, Images.levelUp, paintLevel);
	}
	
	
	
	/**
	 * Speed tiers by hits: 200–1499 gives speed factor 7 and spawnTime 5, 1500–2999 gives factor 8
	 * and spawnTime 4, and 3000 and above gives factor 8 and spawnTime 3. Below 200 nothing
	 * changes. For example, hits 1600 spawns a fish every 8 frames.
	 */
	public void setSpeed(Canvas canvas)
	{
		if(hits >= 200)
			if(hits < 1000){ Fish.speed = (GameCanvas.sw/GameCanvas.sh)*7;
			spawnTime=5;}
		
		if(hits >= 1000)
			if(hits < 1500){Fish.speed= (GameCanvas.sw/GameCanvas.sh)*7;
			spawnTime=5;}
		
		if(hits >= 1500)
			if(hits < 2000){Fish.speed= (GameCanvas.sw/GameCanvas.sh)*8;
			spawnTime=4;}
		
		if(hits >= 2000)
			if(hits < 3000){Fish.speed = (GameCanvas.sw/GameCanvas.sh)*8;
			spawnTime=4;}
		
		if(hits >= 3000)
			if(hits < 4000){Fish.speed = (GameCanvas.sw/GameCanvas.sh)*8;
			spawnTime=3;
			
			
			}if(hits>=4000)
				{Fish.speed = (GameCanvas.sw/GameCanvas.sh)*8;
				spawnTime=3;
				
			
				}
	}
	
		public void showScore(Canvas canvas)
		{
			paintLevel.setColor(Color.rgb(245, 245, 245));
			paintLevel.setColor(Color.YELLOW);
			paintLevel.setTextSize((GameCanvas.sh*.07f));
			
			// Once start becomes true the score stays visible even if it later drops back to 0.
			if(score.getScore() > 0)score.start = true;
			
			if(score.start)canvas.drawText("" + score.getScore(), sw * 0.0f, sh * 0.14f, paintLevel);
			
			int i = 0;
			// Draws one pearl per life from x=0. For example, life 3 with a 40 px pearl draws at
			// 0, 40 and 80. A life of 0 or less draws none.
			while(i < (life * Images.getPearl().getWidth()))
			{
				canvas.drawBitmap(Images.getPearl(), i, 0, paintLevel);
				i += Images.getPearl().getWidth();
			}
			canvas.drawText("" + coins, GameCanvas.sw - (GameCanvas.sw * .15f), GameCanvas.sh * .05f, paintLevel);
			
		}
		
		/**
		 * For a freed fish, sets its escape movement by type; a freed poison fish also raises
		 * decrement. For a fish that is not free, sets its label and point value. Gold boxes get
		 * 100–140 after level index 3, otherwise 100–190, always in steps of 10. Returns false
		 * only for an unknown id.
		 */
		public boolean checkFishRID(Fish fish)
		{
			boolean check = true;
			if(fish.getRid() == R.drawable.goldcoins){if(fish.isFree())fish.setRight(true);else {fish.setName("");	if(levelnumber > 3 ){fish.setScore((int) (randomBetween(10, 15) * 10));}else{fish.setScore((int) (randomBetween(10, 20) * 10));}}}
			else if(fish.getRid() == R.drawable.imagedazy) 
				{if(fish.isFree()){fish.setLeft(true);check= true;}else{fish.setName("+20"); fish.setScore(20);}}//Dazy
			else if(fish.getRid() == R.drawable.imagefubus) 
			{if(fish.isFree()){fish.setStraight(true);check= true;}else{fish.setName("+20"); fish.setScore(20);}}
				else 
					if(fish.getRid() == R.drawable.imagemolly) 
					{if(fish.isFree()){fish.setRight(true);check= true;}
					else{fish.setName("+30"); fish.setScore(30);}}//Molly
					else 
						if(fish.getRid() == R.drawable.imagesally)
						{if(fish.isFree()){fish.setRight(true);check= true;}else{fish.setName("+10"); fish.setScore(10);}}
					else 
						if(fish.getRid() == R.drawable.imageeelfish) 
						{if(fish.isFree()){fish.setLeft(true);check= true;}
						else{fish.setName("+30"); fish.setScore(30);}}
					else 
						if(fish.getRid() == R.drawable.imagetoison) 
							{if(fish.isFree()){fish.setRight(true);check= true;decrement = true;}else{fish.setName(""); 
							fish.setScore(0);}}
					else 
						if(fish.getRid() == R.drawable.imagestarfish) 
							{if(fish.isFree()){fish.setDiagonal(true);check= true;}
							else{fish.setName("+50"); 
						fish.setScore(50);}}
					else 
						if(fish.getRid() == R.drawable.imageseahorse) 
							{if(fish.isFree()){fish.setSeahorseMove(true);check= true;}
							else{fish.setName("+30"); 
						fish.setScore(30);}}
					else 
						if(fish.getRid() == R.drawable.imageangle)
							{if(fish.isFree()){fish.setLeft(true);check= true;}else{fish.setName("+10"); 
							fish.setScore(10);}}
						else 
							if(fish.getRid() == R.drawable.fueloil)
								{if(fish.isFree()){fish.setStraight(true);check= true;}else{fish.setName("-200"); 
								fish.setScore(200);}}
							else check = false;
			return check;
		}

		public void showLevelCleared(Canvas canvas)
		{
			saveLevelData();
			MainPage.levelList.get(levelnumber).setLevelClearedStatus(true);
			// Level indices 0–3 lead to the level-cleared screen; any later level ends the game.
			if(levelnumber < 4)
			{
				GameCanvas.isAquariumEnabled = false;
				GameCanvas.islevelClearedEnabled = true;
			}else
			{
				GameCanvas.isAquariumEnabled = false;
				GameCanvas.isGameFinished = true;
			}
		}
		public void saveLevelData()
		{
			Level tempLevel = MainPage.levelList.get(levelnumber);
			{
				tempLevel.setLevelScore(score.getScore());
				tempLevel.setCoins(coins);
				
				
				MainPage.levelList.set(levelnumber, tempLevel);
			}
		}
		/**
		 * Saves through the GameCanvas.aquarium instance, and only when the current level is
		 * already marked cleared.
		 */
		public static void updateLevelData()
		{	
				if(MainPage.levelList.get(levelnumber).isLevelClearedStatus())
					GameCanvas.aquarium.saveLevelData();
				
			
		}


		static boolean isLevelCleared;
		
		int coins;
		boolean showLevel;
		/**
		 * Each call shrinks the text by sw/sh and moves it up and right by 0.2% of the screen, so
		 * the number drifts away while it fades in size.
		 */
		public void showScoreEffect(Canvas canvas)
	  	{
	  		paint.setTextSize(effectTextSize);
	  		effectTextSize -= (GameCanvas.sw/GameCanvas.sh) * 1; 
	  		canvas.drawText("" + effectValue,effectX, effectY, paint); 
	  		effectX += GameCanvas.sw * .002f;
	  		effectY -= GameCanvas.sh * .002f; 
	  	}
	  	
		boolean move;
		/**
		 * Restores the per-level state so the same object can start a new level. levelnumber is
		 * left as it is, and it selects the targets.
		 */
		public void reset()
		{
			sw = GameCanvas.sw;
			sh = GameCanvas.sh;

			spawnTime=5;
			valDelay = true;

			randomGenerator = new Random();

			fishObjects.clear();coinList.clear();
			

			valDelay = true;

			score = new Score();
			Fish.speed = (GameCanvas.sw/GameCanvas.sh)*7;
			touchX = 0; touchY = 0;
			hits = 10;
			life = 5;
			isLevelCleared = true;
			draw = true;
			waitCounter = 10;
			gap = 0;
			showLevel = false;
			coins = 0;
			alarm = false;
			bubbleEffect = false;
			coinLine = new Vector<Coin>();
			counter = 0;
			coinLineSize = 0;
			scoreEffect = false;
			effectTextSize = (GameCanvas.sw/GameCanvas.sh)*60;
			paint.setTextSize(effectTextSize);
			paint1.setTextSize((GameCanvas.sw/GameCanvas.sh)*30);
			move = false;
			
			buttonY = GameCanvas.sh;
			infoButtonEnabled = true;
			infoButtonCounter = 50;
			levelChange = true;
			missfish = 0;
			

		}
		
	    
	    public void checkMinPearl()
	    {
	    	// The game ends only when life goes below 0, so a player with 0 lives is still
	    	// playing.
	    	if(life < 0) 
	    		{
	    		if(MainPage.levelList.get(levelnumber).isLevelClearedStatus())
	    			Fish.speed = (GameCanvas.sw/GameCanvas.sh *8);
	    		GameCanvas.isAquariumEnabled = false;GameCanvas.isGameOverEnabled = true;}
	    }
	   
	    Level level;
	    /**
	     * Raises the info bubble by 10% of the height each frame from the bottom, until it is
	     * above 20% of the height. Then it shows the level name and targets while
	     * infoButtonCounter counts from 50 to -1, and on the next frame it switches to gameplay.
	     */
	    public void moveUp(Canvas canvas)
	    {
	    	if(buttonY >= GameCanvas.sh * 0.2f)
	    	{
	    			canvas.drawBitmap(Images.blueLargeBubble, buttonX, buttonY, paintLevel);
	    			buttonY -= GameCanvas.sh * 0.1f;
	    	}
	    	else {
	    		
	    		Draw_Bitmap(buttonX, buttonY, buttonX + Images.blueLargeBubble.getWidth(), buttonY + Images.blueLargeBubble.getHeight(), canvas, Images.blueLargeBubble, infoPaint);
	    		// The level is cached only while the info bubble is shown and cleared afterwards,
	    		// so the next level is fetched fresh.
	    		if(level == null) level = MainPage.levelList.get(levelnumber);
	    		paint1.setTextSize((GameCanvas.sw/GameCanvas.sh)*30);
	    		canvas.drawText("Level", GameCanvas.sw * 0.45f, GameCanvas.sh * 0.3f, infoPaint);
	    		paint1.setTextSize((GameCanvas.sw/GameCanvas.sh)*25);
	    		canvas.drawText("" + level.getName(), GameCanvas.sw * 0.5f - (paint1.measureText("" + level.getName())/2), GameCanvas.sh * 0.35f, paint1);
	    		canvas.drawText("Target", GameCanvas.sw * 0.45f, GameCanvas.sh * 0.42f, infoPaint);
	    		paint1.setTextSize((GameCanvas.sw/GameCanvas.sh)*15);
	    		canvas.drawText("Score.!!", GameCanvas.sw * 0.35f, GameCanvas.sh * 0.49f, paint1);
	    		canvas.drawText("Coins.!!", GameCanvas.sw * 0.55f, GameCanvas.sh * 0.49f, paint1);
	    		canvas.drawBitmap(GameMainPage.play, GameCanvas.sw * 0.32f, GameCanvas.sh * 0.5f, infoPaint);
	    		canvas.drawBitmap(GameMainPage.play, GameCanvas.sw * 0.53f, GameCanvas.sh * 0.5f, infoPaint);
	    		canvas.drawText("" + level.getLevelHighestScore(), GameCanvas.sw * 0.37f, GameCanvas.sh * 0.65f, paint1);
	    		canvas.drawText("" + level.getLevelCoins(), GameCanvas.sw * 0.59f, GameCanvas.sh * 0.65f, paint1);
	    		if(infoButtonCounter >= 0) infoButtonCounter--;
	    		else {
	    			infoButtonEnabled = false; level = null;
	    			paint1.setTextSize((GameCanvas.sw/GameCanvas.sh)*30);
	    		}
	    	}
	    	
	    }

	    

	    @Override
	    public void touch(MotionEvent event) {
	    touchX = event.getX();
	    touchY = event.getY();
	    // While paused, a tap on the same pause rectangle resumes the game.
	    if(pause)
		if(touchX > sw - Images.pauseBitmap.getWidth())
		if(touchX <= sw)
		if(touchY > sh * 0.14f)
		if(touchY <= (sh * 0.14) + Images.pauseBitmap.getHeight())
		{
			pause = false;
			GameCanvas.isAquariumEnabled = true;GameCanvas.isToMainMenuEnabled = false;

		}
	    
	    
	    // Every touch is also passed to the ad display, whether or not the game used it.
	    AddDisplay.onTouchEvent(event, 1, 0, width, height);
	    }

		
}
