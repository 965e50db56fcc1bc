// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads.net.tasks;

import android.content.Context;

import com.telveza.ads.ad.AdParameters;
import com.telveza.ads.ad.models.AdOptions;

/** The ad options request: no server serves it, so it always fails. */
public class AdOptionsTask implements Runnable {
    private final Listener listener;

    public AdOptionsTask(Context context, AdParameters adParameters, Listener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onFailed(new IllegalStateException("no ad available"));
    }

    public interface Listener {
        void onCompleted(AdOptions adOptions);

        void onFailed(Throwable throwable);
    }
}
