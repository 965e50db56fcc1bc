// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads.ad;

import android.content.Context;

public class AdParametersBuilder {
    private AdParametersBuilder() {
    }

    public static AdParametersBuilder createTypicalBuilder(Context context) {
        return new AdParametersBuilder();
    }

    public AdParameters build() {
        return new AdParameters();
    }
}
