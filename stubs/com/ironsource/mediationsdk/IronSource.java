// Stand-in for the ironSource LevelPlay SDK (com.ironsource.mediationsdk): no ads are available (only a test's own
// call, setTestRewardedVideo, makes rewarded videos play and reward).
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO, BANNER }

    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener rewardedVideoListener;
    private static boolean testRewardedVideo;

    private IronSource() {
    }

    static IronSourceError noFill() {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show");
    }

    /** Initialization completes at once. */
    public static void init(Context context, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    /**
     * Fails inside the call; the real SDK reports load results later, asynchronously.
     */
    public static void loadInterstitial() {
        if (interstitialListener != null) {
            interstitialListener.onAdLoadFailed(noFill());
        }
    }

    public static void showInterstitial() {
        if (interstitialListener != null) {
            interstitialListener.onAdShowFailed(noFill(), new AdInfo());
        }
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadRewardedVideo() {
        if (rewardedVideoListener != null) {
            // Always reports unavailable, even after setTestRewardedVideo(true), when
            // isRewardedVideoAvailable returns true; the real SDK reports availability from actual
            // loads.
            rewardedVideoListener.onAdUnavailable();
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return testRewardedVideo;
    }

    /** Plays a rewarded video only after a test's own call of setTestRewardedVideo(true); else no ad. */
    public static void showRewardedVideo() {
        if (rewardedVideoListener == null) {
            return;
        }
        if (testRewardedVideo) {
            AdInfo adInfo = new AdInfo();
            // All three run inside this call in this order; in the real SDK they arrive later, and
            // the reward may come after the close.
            rewardedVideoListener.onAdOpened(adInfo);
            rewardedVideoListener.onAdRewarded(new Placement(), adInfo);
            rewardedVideoListener.onAdClosed(adInfo);
        } else {
            rewardedVideoListener.onAdShowFailed(noFill(), new AdInfo());
        }
    }

    /** Test hook of the stand-in, never called by the app: true lets the next rewarded videos play and reward. */
    public static void setTestRewardedVideo(boolean available) {
        testRewardedVideo = available;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner != null && banner.getLevelPlayBannerListener() != null) {
            banner.getLevelPlayBannerListener().onAdLoadFailed(noFill());
        }
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.destroy();
        }
    }
}
