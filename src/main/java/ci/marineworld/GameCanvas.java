/*
 * Hosts the game on a SurfaceView. It records the display size and context in static fields that
 * the screen classes read, builds one object per screen, and keeps a static boolean per screen as
 * the navigation state. Screens navigate by setting these flags. onDraw and onTouchEvent forward
 * to the first enabled screen in a fixed order, so when two flags are set the earlier branch wins.
 * A GameThread is started with each new surface and stopped and joined when that surface is
 * destroyed.
 */
package ci.marineworld;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import utility.SplashScreen;

public class GameCanvas extends SurfaceView implements SurfaceHolder.Callback {

	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public static float sw;
	public static float sh;

	public static boolean isAquariumEnabled,isAbout,isHelp;
	public static boolean isLevelManagerEnabled;
	public static boolean isMainPageEnabled,issplashscreen,isGameFinished;
	public static boolean isGameMainPageEnabled;
	public static boolean isToMainMenuEnabled;
	public static boolean isPauseScreenEnabled;
	public static boolean islevelClearedEnabled;
	public static boolean isGameOverEnabled;
	/**
	 * Gate for all touch dispatch; screens clear it to ignore taps during a transition and set it
	 * again when done.
	 */
	static boolean touch = true;

	MainPage mainPage ;
	GameMainPage gameMainPage;
	ToMainMenu toMainMenu;
	PauseScreen pauseScreen;
	LevelCleared levelCleared;
	GameOver gameOver;
	SplashScreen splashScreen;
	Help help;
	About_screen about;
	GameFinished gameFinished;

	static GameThread thread;
	static Aquarium aquarium;
	public static Bitmap topadd;

	public GameCanvas(Context context,AttributeSet attrs) 
	{
		super(context,attrs);
		getHolder().addCallback(this);
		setFocusable(true);

		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		// Read before any screen is built, because screen constructors size themselves from sw and
		// sh.
		sw = dm.widthPixels;
		sh = dm.heightPixels;

		// Must be set before the screens below are constructed, since their constructors and field
		// initializers load typefaces through gameContext.
		gameContext = context;

		aquarium = new Aquarium();
		isAquariumEnabled = false;

		mainPage = new MainPage();
		isMainPageEnabled = false;

		gameMainPage = new GameMainPage();
		isGameMainPageEnabled = false;

		toMainMenu = new ToMainMenu();
		isToMainMenuEnabled = false;

		pauseScreen = new PauseScreen();
		isPauseScreenEnabled = false;

		levelCleared = new LevelCleared();
		islevelClearedEnabled = false;

		gameOver = new GameOver();
		isGameOverEnabled = false;

		// level manager

		isLevelManagerEnabled = false;

		// splashscreen
		splashScreen = new SplashScreen(getContext(), sw, sh);
		// The splash screen is the only one enabled at start.
		issplashscreen = true;

		help = new Help();
		isHelp = false;




		about =new About_screen();
		isAbout = false;

		gameFinished = new GameFinished();
		isGameFinished = false;

		topadd = BitmapFactory.decodeResource(getResources(), R.drawable.topadd);

	}

	public static Context gameContext;



	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {

		// A fresh thread is created for every surface, because a Java Thread that has finished
		// cannot be started again.
		thread = new GameThread(getHolder(), this);

		thread.setRunning(true);
		thread.start();

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		// The thread stops with its surface; surfaceCreated starts the next one.
		thread.setRunning(false);
		try {
			// Waits for the loop to finish so it stops drawing to the departing surface; an
			// interrupt ends the wait early without retrying.
			thread.join();
		} catch (InterruptedException e) {
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);

			if(issplashscreen){
				splashScreen.SplashCanvas(canvas, sw, sh);
			}else if(isGameMainPageEnabled){
				gameMainPage.draw(canvas);
			}else if(isMainPageEnabled){
				// Runs on every frame while the main page is shown, so the aquarium is reset each
				// frame.
				aquarium.reset();
				mainPage.draw(canvas);

			}else if(isAquariumEnabled){
				// Images.assign runs on every aquarium frame, before the aquarium draws.
				Images.assign();
				aquarium.draw(canvas);

			}else if(isToMainMenuEnabled){
				toMainMenu.draw(canvas);

			}else if(isPauseScreenEnabled){
				pauseScreen.draw(canvas);

			}else if(islevelClearedEnabled){
				levelCleared.draw(canvas);

			}else if(isGameOverEnabled){
				gameOver.draw(canvas);

			}else if(isAbout){
				About_screen.draw(canvas);
			}else if(isGameFinished){
				gameFinished.draw(canvas);
			}else if(isHelp){
				help.draw(canvas);
			}
		} catch (Exception e) {
			// Any exception from a screen is printed and only that frame's drawing is abandoned.
			e.printStackTrace();
		} 


	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {


			if(touch)
			{
				// Only ACTION_DOWN is dispatched, and the splash and help screens receive no
				// touches from here.
				switch (event.getAction()) 
				{

				case MotionEvent.ACTION_DOWN:

					if(isGameMainPageEnabled){
						gameMainPage.touch(event);
					}	else if(isMainPageEnabled){
						mainPage.touch(event);
					}else if(isAquariumEnabled){
						aquarium.touch(event);
					}else if(isToMainMenuEnabled){
						toMainMenu.touch(event);

					}else if(isPauseScreenEnabled){
						pauseScreen.touch(event);

					}else if(islevelClearedEnabled){
						levelCleared.touch(event);


					}else if(isGameOverEnabled){
						gameOver.touch(event);


					}else if(isAbout){
						About_screen.ontouch(event);
					}else if(isGameFinished){
						gameFinished.touch(event);
					}


					break;
				}

			}
		}
		catch (Exception e) {

			e.printStackTrace();
		}
		// Always returns true, so the view keeps receiving the rest of each gesture.
		return true;

	}

}
