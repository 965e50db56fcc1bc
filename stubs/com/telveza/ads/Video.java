// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads;

import android.app.Activity;

public class Video extends NoFillAdControl {

    Video(SDKManager.AdListener listener, Activity activity) {
        super(listener, activity);
    }
}
