/*
 * Keeps one rewarded video ad and its load state in static fields shared by every caller.
 * initVideo clears the destroyed flag, then either creates the ad or asks the existing one to
 * preload again. The listener callbacks flip the flags as loading succeeds or fails, and credit
 * coins on reward. showVideo polls those flags on the calling thread's Handler every 500 ms until
 * the ad is ready, has failed or has been destroyed. destroyVideo resets the flags, so nothing is
 * shown until initVideo runs again.
 */
package skin.editor.minecraft.utils;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.telveza.ads.ExternalAnalyticsManager;
import com.telveza.ads.SDKManager;
import com.telveza.ads.Video;
import com.telveza.ads.ad.AdParametersBuilder;
import com.telveza.ads.ad.mediation.AdControl;

import skin.editor.minecraft.R;
import skin.editor.minecraft.enums.sharedpreferences.EnumInteger;

public class AdUtils {

    /**
     * Set only by onAdLoaded and cleared after a reward or destroyVideo; showVideo reads it as
     * ready to show.
     */
    public static boolean isVideoPreload = false;
    public static boolean isVideoCreated = false;
    public static boolean isVideoFailed = false;

    public static Video videoAd;

    public static void initVideo(final Activity activity) {

        // Until this runs, showVideo returns at once without doing anything.
        isD = false;

        // The ad is reused while isVideoCreated stays true; a load failure or destroyVideo clears
        // the flag so a new ad is built.
        if (!isVideoCreated) {

            videoAd = SDKManager.createVideoAd(activity, new SDKManager.AdListener() {
                @Override
                public void onAdFailedToLoad(String s, AdControl adControl) {
                    isVideoFailed = true;
                    isVideoCreated = false;
                    Toast.makeText(activity, activity.getString(R.string.video_ad_not_available), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onAdLoaded(AdControl adControl) {
                    isVideoFailed = false;
                    isVideoPreload = true;
                }

                @Override
                public void onGetReward(AdControl adControl, boolean b) {
                    // Adds five coins to the stored total, e.g. 10 becomes 15.
                    int count = SharedUtils.get(EnumInteger.COINS_COUNT);
                    SharedUtils.set(EnumInteger.COINS_COUNT, count + 5);

                    ExternalAnalyticsManager.sendAllMetrics(activity, "getting_coins",
                            AdParametersBuilder.createTypicalBuilder(activity).build().toMap());

                    // isVideoCreated stays true here, so the next initVideo calls preloadAd on the
                    // same ad object.
                    isVideoPreload = false;
                    isVideoFailed = false;
                }
            });

            // Set right after the create call, before any load callback; a later failure callback
            // resets it.
            isVideoCreated = true;
        } else if (!isVideoPreload) {
            videoAd.preloadAd();
        }
    }

    // True while the video ad is destroyed or not yet initialized
    public static boolean isD = true;

    /**
     * Only resets flags and leaves videoAd in place; the next initVideo creates a fresh ad because
     * isVideoCreated is now false.
     */
    public static void destroyVideo() {
        isD = true;
        isVideoCreated = false;
        isVideoPreload = false;
        isVideoFailed = false;
    }

    public static void showVideo(final Activity activity) {

        // The no-argument Handler binds to the calling thread's Looper, so showVideo must be
        // called from a thread that has one, such as the UI thread handling a click.
        final Handler handler = new Handler();
        handler.post (new Runnable () {
            @Override
            public void run () {

                if (isD) return;

                // If the ad is neither preloaded nor created, the wait toast appears once and no
                // further poll is scheduled.
                if (!isVideoFailed) {

                    // Shown again on every poll while the ad is still loading.
                    Toast.makeText(activity, activity.getString(R.string.video_ad_wait), Toast.LENGTH_LONG).show();

                    if (isVideoPreload) {

                        ExternalAnalyticsManager.sendOnlyAppMetricsEvent("ad.impression.vast",
                                "{\"placement\" : \"coins_appwall\"}");

                        videoAd.showAd();

                        // Drops anything still queued on this handler so the ad is shown once per
                        // call.
                        handler.removeCallbacksAndMessages(null);

                        return;

                    } else if (isVideoCreated) {

                        // Poll until the video finishes preloading
                        handler.postDelayed (this, 500);
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.video_ad_not_available), Toast.LENGTH_LONG).show();
                    handler.removeCallbacksAndMessages(null);
                }
            }});
    }
}
