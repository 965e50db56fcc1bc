// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads;

import android.content.Context;

import java.util.Map;

public final class ExternalAnalyticsManager {
    private ExternalAnalyticsManager() {
    }

    public static void sendAllMetrics(Context context, String eventName, Map<String, String> params) {
    }

    public static void sendOnlyAppMetricsEvent(String eventName, String jsonValue) {
    }
}
