/*
 * Holds logging settings in an immutable object filled by its Builder: each setter stores one
 * value and returns the builder for chaining, and build copies whatever was set into a new
 * LoggerConfig. LoggerManager checks isLogEnabled before printing anything, so a config built
 * without setLogEnabled(true) silences every log line.
 */
package com.didi.sdk.logging;

import com.didi.sdk.logging.util.Supplier;

public final class LoggerConfig {
    private final String serverUrl;
    private final long maxFileSize;
    private final long totalFileSize;
    private final boolean logEnabled;
    private final boolean uploadEnabled;
    private final String appId;
    private final String appVersion;
    /**
     * Kept as suppliers, so a reader calls get for the value at that moment rather than one fixed
     * at build time.
     */
    private final Supplier<String> driverIdSupplier;
    private final Supplier<String> phoneSupplier;

    /**
     * Copies every builder field once; later setter calls on the builder do not reach a config
     * already built.
     */
    private LoggerConfig(Builder builder) {
        serverUrl = builder.serverUrl;
        maxFileSize = builder.maxFileSize;
        totalFileSize = builder.totalFileSize;
        logEnabled = builder.logEnabled;
        uploadEnabled = builder.uploadEnabled;
        appId = builder.appId;
        appVersion = builder.appVersion;
        driverIdSupplier = builder.driverIdSupplier;
        phoneSupplier = builder.phoneSupplier;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Supplier<String> getDriverIdSupplier() {
        return driverIdSupplier;
    }

    public Supplier<String> getPhoneSupplier() {
        return phoneSupplier;
    }

    /**
     * Unset fields keep Java defaults: null strings and suppliers, zero sizes and false for both
     * flags, so logging stays off unless enabled.
     */
    public static final class Builder {
        private String serverUrl;
        private long maxFileSize;
        private long totalFileSize;
        private boolean logEnabled;
        private boolean uploadEnabled;
        private String appId;
        private String appVersion;
        private Supplier<String> driverIdSupplier;
        private Supplier<String> phoneSupplier;

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setMaxFileSize(long maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public Builder setTotalFileSize(long totalFileSize) {
            this.totalFileSize = totalFileSize;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setUploadEnabled(boolean uploadEnabled) {
            this.uploadEnabled = uploadEnabled;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setDriverIdSupplier(Supplier<String> driverIdSupplier) {
            this.driverIdSupplier = driverIdSupplier;
            return this;
        }

        public Builder setPhoneSupplier(Supplier<String> phoneSupplier) {
            this.phoneSupplier = phoneSupplier;
            return this;
        }

        /**
         * Each call makes a new config, so one builder can produce several configs with different
         * settings between calls.
         */
        public LoggerConfig build() {
            return new LoggerConfig(this);
        }
    }
}
