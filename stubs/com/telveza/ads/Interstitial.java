// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads;

import android.app.Activity;

public class Interstitial extends NoFillAdControl {

    Interstitial(SDKManager.AdListener listener, Activity activity) {
        super(listener, activity);
    }
}
