// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telveza.ads.ad.AdParameters;
import com.telveza.ads.ad.mediation.AdControl;
import com.telveza.ads.ad.mediation.MediationAdapter;
import com.telveza.ads.ad.models.Ad;

/** The stand-in's ad controls: no network serves them, the options request fails and the listener hears onAdFailedToLoad. */
abstract class NoFillAdControl extends AdControl {
    private boolean locked = false;

    NoFillAdControl(SDKManager.AdListener listener, Activity activity) {
        super(listener, activity);
    }

    @Override
    protected MediationAdapter getAdapter(Context context, Ad ad, AdParameters adParameters, AdControl adControl) {
        return null;
    }

    @Override
    protected boolean isLocked() {
        return locked;
    }

    @Override
    protected void unlockReload(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> locked = false, delay);
    }

    @Override
    protected void lock() {
        locked = true;
    }
}
