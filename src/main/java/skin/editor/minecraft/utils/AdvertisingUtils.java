/*
 * Keeps one interstitial ad for the whole process in static state. initFullScreen creates the ad,
 * and its listener sets the load flags as the SDK reports back. showFullScreenAd shows the ad only
 * after a load has succeeded. Until initFullScreen has run, showing returns false.
 */
package skin.editor.minecraft.utils;

import android.app.Activity;
import android.util.Log;

import com.telveza.ads.Interstitial;
import com.telveza.ads.SDKManager;
import com.telveza.ads.ad.mediation.AdControl;

public class AdvertisingUtils {

    private static Interstitial interstitial;
    public static boolean isLoadFullScreen = false;
    public static boolean isLoadFullScreenFail = false;

    public static void initFullScreen(Activity context) {
        interstitial = SDKManager.createInterstitialAd(context, new SDKManager.AdListener() {
            @Override
            public void onAdLoaded(AdControl ad) {
                Log.d("myLogs", "onAdLoaded");
                isLoadFullScreen = true;
            }

            @Override
            public void onAdFailedToLoad(String error, AdControl ad) {
                Log.d("myLogs", "onAdFailedToLoad");
                isLoadFullScreen = false;
                // Nothing here resets the fail flag, so it stays true even if a later load
                // succeeds.
                isLoadFullScreenFail = true;
            }
        });
    }

    public static boolean showFullScreenAd() {

        Log.d("myLogs", "showFullScreen");

        // This is false before init or before a successful load, so callers can use the return
        // value to fall back when nothing is shown.
        boolean showFullScreen = isLoadFullScreen && interstitial != null;
        Log.d("myLogs", "showFullScreen = " + showFullScreen);

        if (showFullScreen) {
            Log.d("myLogs", "showAd");
            interstitial.showAd();
        }

        return showFullScreen;
    }
}
