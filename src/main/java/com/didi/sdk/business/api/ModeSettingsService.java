package com.didi.sdk.business.api;

/**
 * The listening mode settings.
 */
public final class ModeSettingsService {
    private static final ModeSettingsService INSTANCE = new ModeSettingsService();

    private final ModeConfig config = new ModeConfig();

    public static ModeSettingsService getInstance() {
        return INSTANCE;
    }

    public ModeConfig getConfig() {
        return config;
    }

    public static final class ModeConfig {
        private volatile String destination;

        /**
         * The listening mode's destination; null when there is none.
         */
        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }
    }
}
