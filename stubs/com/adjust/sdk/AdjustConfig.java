// Stand-in for the Adjust SDK (com.adjust.sdk): events go nowhere; the SDK reports itself enabled with a fixed adid.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public AdjustConfig(Context context, String appToken, String environment) {
    }

    public void setLogLevel(LogLevel logLevel) {
    }
}
