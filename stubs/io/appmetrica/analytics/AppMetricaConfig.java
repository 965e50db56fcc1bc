// Stand-in for the AppMetrica SDK (io.appmetrica.analytics): events go nowhere; startup params report a fixed device id.
package io.appmetrica.analytics;

public class AppMetricaConfig {
    private AppMetricaConfig() {
    }

    /**
     * Drops the API key, unlike AppMetrica.
     */
    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig();
        }
    }
}
