package com.didi.common.map;

public enum MapVendor {
    GOOGLE,
    DIDI,
    DMAP_ONLY,
    TENCENT
}
