// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com;

import android.content.Context;

import com.telveza.ads.ad.AdParameters;
import com.telveza.ads.ad.mediation.MediationNetwork;

public class AnalyticsUtils {
    private AnalyticsUtils() {
    }

    public static void forceSendImpression(MediationNetwork network, AdParameters adParameters, Context context) {
    }
}
