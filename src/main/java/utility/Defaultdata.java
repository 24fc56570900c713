/*
 * Holds the store id and store links as static fields. store fills RateUrl and defaultUrl for the
 * store selected by cid, so it must run before other code opens those links.
 */
package utility;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Iterator;
import java.util.List;

public class Defaultdata {
	
	/**
	 * Store id (Google Play->101, Amazon->102, Samsung->103, SlideMe->104)
	 */

	public static int cid=101;
	
	public static String score_row = "10";
	
	public static String pid_game="143";

	public static String RateUrl="";
	public static String defaultUrl = "";
	/**
	 * Sets the store page and rating links for the selected store.
	 */

	public static void store(Context con)
	{
		// An id outside 101 to 104 leaves both links unchanged.
		switch(cid)
		{
		case 101:
			defaultUrl = "https://play.google.com/store/apps/developer?id=Example+Studio";
			RateUrl="https://play.google.com/store/apps/details?id="+con.getPackageName();
			break;
		case 102:
			defaultUrl="http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Example%20Studio&node=2350149011";
			RateUrl="http://www.amazon.com/gp/mas/dl/android?p="+con.getPackageName();
			break;
		case 103:
			RateUrl="http://apps.samsung.com/appquery/appDetail.as?appId="+con.getPackageName();
			defaultUrl="http://apps.samsung.com/appquery/sellerProductList.as?SellerID=YOUR_SELLER_ID";
			break;
		case 104:
			// For id 104, app-scheme links are used when the store's client package is installed,
			// otherwise web links.
			if(isApplicationInstalledByPackageName("com.slideme.sam.manager", con))
			{
				RateUrl="sam://details?id="+con.getPackageName();
				defaultUrl="sam://search?q=pub:ExampleStudio";
			}
			else
			{
				RateUrl="http://slideme.org/app/"+con.getPackageName();
				defaultUrl="http://slideme.org/user/ExampleStudio";
			}
			break;
		}
	}
	
	/**
	 * Scans every installed package for an exact name match and stops at the first; a null list or
	 * a null name gives false.
	 */
	public static boolean isApplicationInstalledByPackageName(String pkgname, Context con) 
    {
 	   boolean retval = false;
 	   // Flag 0 asks for package info with no extra details.
 	   List<PackageInfo> packages = con.getPackageManager().getInstalledPackages(0);
 	   if(packages != null && pkgname!= null) 
 	   {
 		   for(PackageInfo packageInfo : packages) 
 		   {
 			   if(pkgname.equals(packageInfo.packageName)) 
 	        {   
 				   retval=true;
 				   break;
 	        }
 		   }
 	   }
 	   return retval;
    }
	
}
