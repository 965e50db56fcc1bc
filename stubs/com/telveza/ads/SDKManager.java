// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads;

import android.app.Activity;

import com.telveza.ads.ad.mediation.AdControl;

/** Creates ads that start loading at once; every load fails (no ad available). */
public class SDKManager {
    private SDKManager() {
    }

    public interface AdListener {
        void onAdFailedToLoad(String error, AdControl adControl);

        void onAdLoaded(AdControl adControl);

        default void onGetReward(AdControl adControl, boolean isRewarded) {
        }
    }

    public static Video createVideoAd(Activity activity, AdListener listener) {
        Video video = new Video(listener, activity);
        video.preloadAd();
        return video;
    }

    public static Interstitial createInterstitialAd(Activity activity, AdListener listener) {
        Interstitial interstitial = new Interstitial(listener, activity);
        interstitial.preloadAd();
        return interstitial;
    }
}
