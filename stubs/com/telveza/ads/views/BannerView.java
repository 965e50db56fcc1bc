// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.telveza.ads.ad.AdParameters;

/** An empty banner: every load fails, reported on the main thread. */
public class BannerView extends FrameLayout {
    private Listener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void loadAd(AdParameters adParameters) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed();
            }
        });
    }

    public void setLoadingOnBackground(boolean loadingOnBackground) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public interface Listener {
        void onAdLoaded();

        void onAdLoadFailed();
    }
}
