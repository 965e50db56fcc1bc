// Stand-in for the AppMetrica SDK (io.appmetrica.analytics): events go nowhere; startup params report a fixed device id.
package io.appmetrica.analytics;

public interface StartupParamsCallback {
    String APPMETRICA_DEVICE_ID = "appmetrica_device_id";
    String APPMETRICA_DEVICE_ID_HASH = "appmetrica_device_id_hash";

    void onReceive(Result result);

    void onRequestError(Reason reason, Result result);

    class Result {
        public final String deviceId;

        public Result(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    class Reason {
    }
}
