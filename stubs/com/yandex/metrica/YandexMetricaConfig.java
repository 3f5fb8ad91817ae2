// Stand-in for the Yandex Metrica SDK and its service, which can't be had here: a config that holds its key and flags.
package com.yandex.metrica;

public class YandexMetricaConfig {

    final String apiKey;
    boolean crashReporting, nativeCrashReporting, locationTracking, logs;

    private YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        if (apiKey == null) throw new IllegalArgumentException("API key is null");
        return new Builder(new YandexMetricaConfig(apiKey));
    }

    @Override
    public String toString() {
        return "key=" + apiKey + " crashReporting=" + crashReporting + " nativeCrashReporting=" + nativeCrashReporting
                + " locationTracking=" + locationTracking + " logs=" + logs;
    }

    public static class Builder {
        private final YandexMetricaConfig c;

        Builder(YandexMetricaConfig c) { this.c = c; }

        public Builder withCrashReporting(boolean on) { c.crashReporting = on; return this; }
        public Builder withNativeCrashReporting(boolean on) { c.nativeCrashReporting = on; return this; }
        public Builder withLocationTracking(boolean on) { c.locationTracking = on; return this; }
        public Builder withLogs() { c.logs = true; return this; }
        public YandexMetricaConfig build() { return c; }
    }
}
