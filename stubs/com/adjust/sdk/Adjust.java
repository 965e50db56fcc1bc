// Stand-in for the Adjust SDK (com.adjust.sdk): events go nowhere; the SDK reports itself enabled with a fixed adid.
package com.adjust.sdk;

import android.content.Context;

public final class Adjust {
    /** The adid this stand-in reports. */
    private static final String ADID = "00000000000000000000000000000000";

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
    }

    public static void trackEvent(AdjustEvent event) {
    }

    public static void isEnabled(Context context, OnIsEnabledListener listener) {
        // Answers inside the call; the real SDK's isEnabled calls back asynchronously.
        listener.onIsEnabledRead(true);
    }

    public static void getAdid(OnAdidReadListener listener) {
        listener.onAdidRead(ADID);
    }

    public static String getAdid() {
        return ADID;
    }
}
