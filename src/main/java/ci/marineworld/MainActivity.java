/*
 * Sets up the game's full-screen activity and hands the WebView user agent, the telephony device
 * id and, from a background thread, the advertising id to the Ads singleton. Progress lives in
 * static fields of MainPage and Aquarium: saveState writes each one as a JSON string into the
 * activity's private preferences, and getState reads them back. The back button moves between the
 * static GameCanvas screen flags or, when none of them applies, opens an exit dialog. Pausing
 * switches a running aquarium to the pause screen, saves and stops the ad timer; resuming restarts
 * the timer.
 */
package ci.marineworld;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import utility.Ads;
import utility.Defaultdata;

public class MainActivity extends Activity {
	
	ArrayList<Mypoint> halts;
	
	Ads objAds = Ads.getInstance();
	WebView mwebView;
	private String UserAgent;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws because the
		// window content already exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_main);
		Defaultdata.store(getApplicationContext());
		mwebView = findViewById(R.id.webView1);
		// The user agent is read once from the layout's WebView and shared through a static field
		// of Ads.
		UserAgent = mwebView.getSettings().getUserAgentString();
		Ads.AppUserAgent = UserAgent;
		TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
		Ads.IMEI = telephonyManager.getDeviceId();
		try{	
			getIdThread();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		
	}

	public void getIdThread() {

		try {
			// fetch the advertising id off the main thread
			Thread t = new Thread(new Runnable() {

				@Override
				public void run() {

					synchronized (this) {
						AdvertisingIdClient.Info adInfo = null;
						try {
							try {
								// getAdvertisingIdInfo blocks while it queries Google Play
								// services and must not run on the main thread, which is why it
								// sits in this thread.
								adInfo = AdvertisingIdClient
										.getAdvertisingIdInfo(getBaseContext());
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (GooglePlayServicesRepairableException e) {
								e.printStackTrace();
							}
						} catch (IOException e1) {

						} catch (GooglePlayServicesNotAvailableException e) {

						}
						// If the lookup failed, adInfo is still null and the resulting exception
						// is caught, leaving Ads.gaid as it was.
						try {
							Ads.gaid = adInfo.getId();
						} catch (Exception e) {

						}
					}
				}
			});
			t.start();

		} catch (Exception e) {

		}
		getState();
	}

	@Override
	public void onBackPressed() {
		// Only the first matching flag is handled, so the order of checks matters when several are
		// set; back is ignored while the level-cleared screen is up.
		if (GameCanvas.isAquariumEnabled) {
			GameCanvas.isAquariumEnabled = false;
			GameCanvas.isToMainMenuEnabled = true;
		} else if (GameCanvas.isMainPageEnabled) {
			GameCanvas.isMainPageEnabled = false;
			GameCanvas.isGameMainPageEnabled = true;
		} else if (GameCanvas.islevelClearedEnabled) {
			

		} else if (GameCanvas.isToMainMenuEnabled) {
			System.out.println("4");
		}

		else if (GameCanvas.isAbout) {
			GameCanvas.isGameMainPageEnabled = true;
			GameCanvas.isAbout = false;
		} else if (GameCanvas.isHelp) {
			GameCanvas.isGameMainPageEnabled = true;
			GameCanvas.isHelp = false;
		} else if (GameCanvas.isPauseScreenEnabled) {
			GameCanvas.isPauseScreenEnabled = false;
			GameCanvas.isToMainMenuEnabled = true;
		} else {
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

			// Not cancelable, so the dialog closes only through one of its three buttons.
			alertbox.setCancelable(false);
			alertbox.setMessage("Do you Want to Exit");

			alertbox.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							// State is saved first because System.exit ends the process at once.
							saveState();
							System.exit(0);
						}
					});
			alertbox.setNeutralButton("Rate It",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri
									.parse(Defaultdata.RateUrl));
							startActivity(intent);
						}
					});

			alertbox.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							arg0.cancel();
						}
					});
			alertbox.show();

		}
	}

	public void saveState() {
		Gson gsonObj = new Gson();

		// getPreferences(MODE_PRIVATE) gives a preferences file private to this activity, so
		// getState must read through the same activity to find it.
		SharedPreferences prefs = getPreferences(MODE_PRIVATE);
		Editor edit = prefs.edit();

		// Gson writes plain numbers and booleans as their literal text, for example totalScore 120
		// becomes "120" and stop becomes "true", which lets getState parse them back with
		// parseInt, parseBoolean and parseFloat.
		String levelListJson = gsonObj.toJson(MainPage.levelList);
		String pathPointJson = gsonObj.toJson(MainPage.pathPoints);
		String haltNumberJson = gsonObj.toJson(MainPage.haltNumber);
		String stopJson = gsonObj.toJson(MainPage.stop);
		String levelSelectJson = gsonObj.toJson(MainPage.levelSelect);
		String totalScoreJson = gsonObj.toJson(MainPage.totalScore);
		String totalcoinJson = gsonObj.toJson(MainPage.totalCoins);
		String degreesJson = gsonObj.toJson(MainPage.degrees);
		String angleJson = gsonObj.toJson(MainPage.angle);
		String counterJson = gsonObj.toJson(MainPage.counter);
		String levelNumberJson = gsonObj.toJson(Aquarium.levelnumber);
		
		String hxJson = gsonObj.toJson(MainPage.haltX);
		String hyJson = gsonObj.toJson(MainPage.haltY);
		String  pxJson = gsonObj.toJson(MainPage.pX);
		String  pyJson = gsonObj.toJson(MainPage.pY);

		// Keys must match the ones checked and read in getState.
		edit.putString("levelList", levelListJson);
		edit.putString("pathPoints", pathPointJson);
		edit.putString("haltNumber", haltNumberJson);
		edit.putString("stop", stopJson);
		edit.putString("totalCoins", totalcoinJson);
		edit.putString("totalScore", totalScoreJson);		
		edit.putString("levelSelect", levelSelectJson);
		edit.putString("degrees", degreesJson);
		edit.putString("angle", angleJson);
		edit.putString("counter", counterJson);
		edit.putString("levelNumber", levelNumberJson);
		edit.putString("haltX", hxJson);
		edit.putString("haltY", hyJson);
		 edit.putString("pX", pxJson);
		 edit.putString("pY", pyJson);
		// commit writes synchronously, so the data is stored before the exit dialog calls
		// System.exit.
		edit.commit();

	}

	public void getState() {
		Gson gsonObj = new Gson();
		SharedPreferences prefs = getPreferences(MODE_PRIVATE);

		// Restoring is all-or-nothing: if any key is missing, as on a first launch, every static
		// keeps its current value.
		if (prefs.contains("levelList") && prefs.contains("pathPoints")
				&& prefs.contains("haltNumber") && prefs.contains("stop")
				&& prefs.contains("levelSelect")&& prefs.contains("totalScore") && prefs.contains("totalCoins") && prefs.contains("degrees") && prefs.contains("angle") && prefs.contains("counter")&&prefs.contains("levelNumber") && prefs.contains("haltX") && prefs.contains("haltY")  && prefs.contains("levelNumber") && prefs.contains("pX")&&  prefs.contains("pY")) {
			String levelList = prefs.getString("levelList", null);
			String pathPoint = prefs.getString("pathPoints", null);
			String haltNumber = prefs.getString("haltNumber", null);
			String stop = prefs.getString("stop", null);
			String levelSelect = prefs.getString("levelSelect", null);
			String totalScore = prefs.getString("totalScore", null);
			String totalCoin = prefs.getString("totalCoins", null);
			String degrees = prefs.getString("degrees", null);
			String angle = prefs.getString("angle", null);
			String counter = prefs.getString("counter", null);
			String levelnumber = prefs.getString("levelNumber", null);
			String hX = prefs.getString("haltX", null);
			String hY = prefs.getString("haltY", null);
			String pX = prefs.getString("pX", null);
			String pY = prefs.getString("pY", null);

			// TypeToken keeps the generic element type that erasure would drop, so Gson builds
			// Level and Mypoint objects instead of generic maps.
			Type type1 = new TypeToken<List<Level>>() {
			}.getType();
			Type type2 = new TypeToken<ArrayList<Mypoint>>() {
			}.getType();

			MainPage.levelList = gsonObj.fromJson(levelList, type1);
			MainPage.pathPoints = gsonObj.fromJson(pathPoint, type2);
			MainPage.haltNumber = Integer.parseInt(haltNumber);
			MainPage.stop = Boolean.parseBoolean(stop);
			MainPage.levelSelect = Integer.parseInt(levelSelect);
			MainPage.totalScore = Integer.parseInt(totalScore);
			MainPage.totalCoins = Integer.parseInt(totalCoin);
			MainPage.degrees = Float.parseFloat(degrees);
			MainPage.angle = Float.parseFloat(angle);
			MainPage.counter = Integer.parseInt(counter);
			Aquarium.levelnumber = Integer.parseInt(levelnumber);
			
			MainPage.haltX = Float.parseFloat(hX);
			MainPage.haltY = Float.parseFloat(hY);
			MainPage.pX = Float.parseFloat(pX);
			MainPage.pY = Float.parseFloat(pY);

		}
	}

	/**
	 * The running aquarium is paused and swapped for the pause screen, so returning to the app
	 * shows the pause screen rather than live play.
	 */
	protected void onPause() {
			super.onPause();
		try {
			if (GameCanvas.isAquariumEnabled) {
				Aquarium.pause = true;
				GameCanvas.isPauseScreenEnabled = true;
				GameCanvas.isAquariumEnabled = false;
			}
			// Saving on every pause keeps progress if the app is stopped or killed while in the
			// background.
			saveState();
			// Exceptions from pausing, saving or stopping the ad timer are swallowed.
			objAds.stopTimer();
		} catch (Exception e) {
		}
	}

	protected void onResume() {
		super.onResume();
		try {
			objAds.startTimer();
		} catch (Exception e) {
		}
	}
}
