// Stand-in for the old Yandex AppMetrica SDK (com.yandex.metrica): events go nowhere; the device id request reports a fixed id.
package com.yandex.metrica;

public final class YandexMetrica {
    /** The device id this stand-in reports. */
    private static final String DEVICE_ID = "00000000000000000000";

    private YandexMetrica() {
    }

    /**
     * Drops the event, unlike AppMetrica, which reports it.
     */
    public static void reportEvent(String eventName) {
    }

    public static void reportEvent(String eventName, String jsonValue) {
    }

    public static void requestAppMetricaDeviceID(AppMetricaDeviceIDListener listener) {
        listener.onLoaded(DEVICE_ID);
    }
}
