// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads.ad;

import android.content.Context;

import com.telveza.ads.ad.models.Ad;
import com.telveza.ads.ad.models.AdOptions;

/** Has no ad to hand out. */
public class AdRotator {
    private AdRotator() {
    }

    public static AdRotator create(AdOptions adOptions, AdParameters adParameters, Context context) {
        return new AdRotator();
    }

    public Ad next() {
        return null;
    }

    public void markFailed(Ad ad) {
    }
}
