package utility;

import android.graphics.Bitmap;

/**
 * Stand-in for the ad service, which is not rebuilt here. It holds what the game hands it and
 * what it reads back; no ad ever arrives, so the images stay null and the game shows its own
 * banner and link.
 */
public class Ads {

	public static String AppUserAgent, IMEI, gaid;
	public static Bitmap topImage, bottomImage;
	public static String topadsClickUrl, bottomAdsClickUrl;

	private static Ads instance;

	public static synchronized Ads getInstance() {
		if (instance == null) {
			instance = new Ads();
		}
		return instance;
	}

	/** The ad timer would fetch ads; with no ad service there is nothing to fetch. */
	public void startTimer() {
	}

	public void stopTimer() {
	}
}
