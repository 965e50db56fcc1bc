// Stand-in for the old Yandex AppMetrica SDK (com.yandex.metrica): events go nowhere; the device id request reports a fixed id.
package com.yandex.metrica;

public interface AppMetricaDeviceIDListener {
    void onLoaded(String deviceId);

    void onError(Reason reason);

    enum Reason { UNKNOWN }
}
