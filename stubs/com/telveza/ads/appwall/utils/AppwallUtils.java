// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads.appwall.utils;

import android.content.Context;

import com.telveza.ads.ad.AdParameters;
import com.telveza.ads.ad.AdParametersBuilder;

public class AppwallUtils {
    private AppwallUtils() {
    }

    public static AdParameters forPlacement(Context context, String placement, boolean isIncent) {
        return AdParametersBuilder.createTypicalBuilder(context).build();
    }
}
