package com.didi.sdk.business.api;

/**
 * The signed-in driver, set by sign-in through setDriver.
 */
public final class DriverInfoService {
    private static final DriverInfoService INSTANCE = new DriverInfoService();

    private volatile String driverId;
    private volatile String phone;
    private volatile String uid;

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    public void setDriver(String driverId, String phone, String uid) {
        this.driverId = driverId;
        this.phone = phone;
        this.uid = uid;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getPhone() {
        return phone;
    }

    public String getUid() {
        return uid;
    }
}
