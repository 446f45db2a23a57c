package com.peltelin.driver.gsui.base;

import com.didi.sdk.business.view.BaseRawActivity;

public abstract class RawActivity extends BaseRawActivity {

    /**
     * The BaseRawActivity now resumed, or null when none is.
     */
    public static BaseRawActivity getCurrentActivity() {
        return getResumedActivity();
    }
}
