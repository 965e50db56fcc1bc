// Stand-in for the AppMetrica SDK (io.appmetrica.analytics): events go nowhere; startup params report a fixed device id.
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.Map;

public final class AppMetrica {
    /** The device id this stand-in reports. */
    private static final String DEVICE_ID = "00000000000000000000";

    private AppMetrica() {
    }

    /**
     * Activates nothing, unlike AppMetrica.
     */
    public static void activate(Context context, AppMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    /**
     * Drops the event, unlike AppMetrica, which reports it.
     */
    public static void reportEvent(String eventName) {
    }

    public static void reportEvent(String eventName, String jsonValue) {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
    }

    public static void sendEventsBuffer() {
    }

    public static void requestStartupParams(Context context, StartupParamsCallback callback, List<String> params) {
        callback.onReceive(new StartupParamsCallback.Result(DEVICE_ID));
    }
}
