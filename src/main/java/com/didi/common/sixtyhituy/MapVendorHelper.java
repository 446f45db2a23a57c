/*
 * Chooses which map vendor the host app uses and reads a few remote feature switches.
 * resolveVendor takes the application package name from the Context and compares it with fixed
 * package constants. Depending on the package, the answer is a fixed vendor, the result of an
 * Apollo toggle, or the vendor passed in. The other methods read Apollo toggles, directly or, for
 * the tile check, only for one package. No state is kept, so each call recomputes its answer from
 * the Context and the current toggle values.
 */
package com.didi.common.sixtyhituy;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;

public class MapVendorHelper {
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";
    private static final String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    /**
     * Matched as a substring of the package name by resolveVendor, not as a whole package name.
     */
    private static final String DIDIGLOBAL_NAME = "didiglobal";
    private static final String DIDI_NAME = "didi";
    private static final String DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";
    private static final String DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String DRIVER_APP_PACKAGE = "com.huaxiaozhu.driver";
    private static final String GSUI_HK_PACKAGE = "com.garvidor.didi.gsui.hk";
    private static final String GSUI_JP_PACKAGE = "com.garvidor.didi.gsui.jp";
    private static final String GSUI_TW_PACKAGE = "com.garvidor.didi.gsui.tw";
    private static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";
    private static final String MAP_TYPE_KEY = "map_type";
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    private static final String NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";
    private static final String NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    private static final String PASSENGER_MAP_TYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    private static final String PROVIDER_PACKAGE = "com.didichuxing.provider";
    private static final String PSGER_NEW_MAP_TYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    private static final String RIDER_PACKAGE = "com.huaxiaozhu.rider";
    private static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";
    private static final String SOFA_DRIVER_MAP_TOGGLE = "sofa_driver_didi_map";
    private static final String TENCENT_VENDOR_NAME = "tencent";

    // Picks the map vendor from the host app's package name and remote toggles.
    public static MapVendor resolveVendor(MapVendor vendor, Context context) {
        // With a null context or a null application context the name stays empty. It then matches
        // no package constant and contains no didiglobal substring, so the caller's vendor is
        // returned unchanged.
        String packageName = "";
        // Both null checks must run before getPackageName, or a missing context would throw a
        // NullPointerException.
        if (!(context == null || context.getApplicationContext() == null)) {
            packageName = context.getApplicationContext().getPackageName();
        }
        if (packageName.equals(RIDER_PACKAGE)) {
            // Only an incoming GOOGLE is kept for this package; DMAP_ONLY and every other value
            // become DIDI.
            if (vendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            }
            if (vendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;
        } else if (packageName.equals(DRIVER_APP_PACKAGE)) {
            // For this package the result depends only on
            // Apollo.getToggle(NEW_MAP_TYPE_TOGGLE, false).allow(). The vendor argument
            // is never used.
            if (Apollo.getToggle(NEW_MAP_TYPE_TOGGLE, false).allow()) {
                return MapVendor.TENCENT;
            }
            return MapVendor.DIDI;
        } else if (PROVIDER_PACKAGE.equals(packageName)) {
            // A true allow() forces DIDI. Otherwise the caller's vendor is kept.
            if (Apollo.getToggle(SOFA_DRIVER_MAP_TOGGLE, false).allow()) {
                return MapVendor.DIDI;
            }
            return vendor;
        } else if (APP99_PAX_PACKAGE.equals(packageName)) {
            // This package ignores both the vendor argument and all toggles.
            return MapVendor.GOOGLE;
        } else {
            // The remaining packages are tested in order and the first match returns. Exact
            // package names are checked before the didiglobal substring test, and
            // SHARETRACK_PACKAGE only after it.
            if (APP99_DRIVER_PACKAGE.equals(packageName)) {
                return MapVendor.GOOGLE;
            }
            if (GSUI_TW_PACKAGE.equals(packageName)) {
                return MapVendor.GOOGLE;
            }
            if (DEMO_PACKAGE.equals(packageName)) {
                return MapVendor.DIDI;
            }
            if (GSUI_JP_PACKAGE.equals(packageName)) {
                return MapVendor.GOOGLE;
            }
            if (GSUI_HK_PACKAGE.equals(packageName)) {
                return MapVendor.DIDI;
            }
            if (DEMO_PACKAGE.equals(packageName)) {
                return MapVendor.DIDI;
            }
            if (DEMO_TW_PACKAGE.equals(packageName)) {
                return MapVendor.GOOGLE;
            }
            if (DEMO_JP_PACKAGE.equals(packageName)) {
                return MapVendor.GOOGLE;
            }
            if (DEMO_HK_PACKAGE.equals(packageName)) {
                return MapVendor.DIDI;
            }
            if (DRIVER_PACKAGE.equals(packageName)) {
                return MapVendor.GOOGLE;
            }
            if (DEMO_GLOBAL_PACKAGE.equals(packageName)) {
                return MapVendor.GOOGLE;
            }
            if (DRIVER_AU_PACKAGE.equals(packageName)) {
                return MapVendor.GOOGLE;
            }
            // indexOf must be above 0, so the substring has to start after the first character.
            // For example, "a.didiglobal.b" gives 2 and returns GOOGLE, while a name that begins
            // with "didiglobal" gives 0 and falls through.
            if (packageName.indexOf(DIDIGLOBAL_NAME) > 0) {
                return MapVendor.GOOGLE;
            }
            if (SHARETRACK_PACKAGE.equals(packageName)) {
                return MapVendor.DIDI;
            }
            // Every package not matched above returns the caller's vendor as passed.
            return vendor;
        }
    }

    /**
     * Always returns true, without reading any toggle or context.
     */
    public static boolean isSupported() {
        return true;
    }

    public static boolean isMapTypeToggleEnabled() {
        // The toggle is read on every call; nothing is cached between calls.
        return Apollo.getToggle(MAP_TYPE_TOGGLE, false).allow();
    }

    /**
     * Returns "" unless allow() is true. In that case the value stored under NAVI_FEATURE_KEY
     * is returned, with "" as its fallback.
     */
    public static String getNaviFeature() {
        // The toggle is fetched once, so allow() and getParams() read the same Toggle object.
        Toggle toggle = Apollo.getToggle(NAVI_FEATURE_TOGGLE, false);
        if (toggle.allow()) {
            return toggle.getParams().getParam(NAVI_FEATURE_KEY, "");
        }
        return "";
    }

    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        // A null context returns false without reading any toggle.
        if (context == null) {
            return false;
        }
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }
        // Only the rider package consults the toggle. Its getToggle call is the only one in this
        // class that passes true rather than false as the second argument. Every other package
        // gets false.
        if (packageName.equals(RIDER_PACKAGE)) {
            return Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE, true).allow();
        }
        return false;
    }
}
