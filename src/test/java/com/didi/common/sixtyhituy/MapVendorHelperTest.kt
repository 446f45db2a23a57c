/*
 * Robolectric tests of MapVendorHelper, ApolloUtils and LocationReportApollos. Each assertion
 * resolves a vendor for a fake package or reads a feature value, first with no remote toggles and
 * then after Apollo.load supplies some. clear() loads an empty set after each test so toggles do
 * not leak into the next one.
 */
package com.didi.common.sixtyhituy

import android.content.Context
import android.content.ContextWrapper
import com.didi.common.map.MapVendor
import com.didi.common.map.MapVendor.*
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.upload.LocationReportApollos
import com.peltelin.driver.util.ApolloUtils
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapVendorHelperTest {
    /**
     * Returns itself as the application context, so the helper sees the given package name even if
     * it calls getApplicationContext.
     */
    private fun pkg(name: String): Context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
        override fun getApplicationContext() = this
        override fun getPackageName() = name
    }

    private fun resolve(vendor: MapVendor, name: String) = MapVendorHelper.resolveVendor(vendor, pkg(name))

    @After
    fun clear() = Apollo.load("{}")

    @Test
    fun resolveVendorByPackageAndToggles() {
        // With no toggles, the result depends on both the package and the requested vendor. The
        // same package keeps one vendor but replaces the other two, and other packages either keep
        // or replace theirs.
        assertEquals(GOOGLE, resolve(GOOGLE, "com.huaxiaozhu.rider"))
        assertEquals(DIDI, resolve(DMAP_ONLY, "com.huaxiaozhu.rider"))
        assertEquals(DIDI, resolve(TENCENT, "com.huaxiaozhu.rider"))
        assertEquals(DIDI, resolve(GOOGLE, "com.huaxiaozhu.driver"))
        assertEquals(TENCENT, resolve(TENCENT, "com.didichuxing.provider"))
        // Turning these two toggles on changes the result for both package and vendor pairs that
        // are checked again below.
        Apollo.load("""{"didimap_android_new_map_type_toggle":{"allow":true},"sofa_driver_didi_map":{"allow":true}}""")
        assertEquals(TENCENT, resolve(GOOGLE, "com.huaxiaozhu.driver"))
        assertEquals(DIDI, resolve(TENCENT, "com.didichuxing.provider"))
        assertEquals(GOOGLE, resolve(DIDI, "com.didiglobal.driver.au"))
        assertEquals(DIDI, resolve(GOOGLE, "com.garvidor.didi.gsui.hk"))
        // This name only contains a known fragment in its middle, so the package match is not
        // limited to a prefix.
        assertEquals(GOOGLE, resolve(DIDI, "x.didiglobal.y"))
        // An unknown package, and on the next line a null context, leave the requested vendor
        // unchanged.
        assertEquals(TENCENT, resolve(TENCENT, "com.other"))
        assertEquals(TENCENT, MapVendorHelper.resolveVendor(TENCENT, null))
    }

    @Test
    fun featureToggles() {
        // Defaults with no toggles: the map-type check is off, the feature is empty, the tile
        // check is on for one package only, the update toggle is off and there is no age limit.
        assertFalse(MapVendorHelper.isMapTypeToggleEnabled())
        assertEquals("", MapVendorHelper.getNaviFeature())
        assertTrue(MapVendorHelper.isHawaiiGoogleTileEnabled(pkg("com.huaxiaozhu.rider")))
        assertFalse(MapVendorHelper.isHawaiiGoogleTileEnabled(pkg("com.other")))
        assertFalse(ApolloUtils.getApolloToggle(ApolloUtils.UPDATE_APOLLO))
        assertEquals(Int.MAX_VALUE, LocationReportApollos.getMaxLocAgeInSeconds())
        // An explicit allow:false turns off a check that is on by default, and params supply the
        // feature string and the age value.
        Apollo.load("""{"didimap_android_map_type_toggle":{"allow":true},
            "didimap_android_hwi_navi_feature_toggle":{"allow":true,"params":{"NAVI_FEATURE":"lane"}},
            "hawaii_show_google_tile_toggle":{"allow":false},
            "driver_upgrade_tool_switcher":{"allow":true},
            "hhdriver_location_report_validate":{"allow":true,"params":{"loc_age_v2":60}}}""")
        assertTrue(MapVendorHelper.isMapTypeToggleEnabled())
        assertEquals("lane", MapVendorHelper.getNaviFeature())
        assertFalse(MapVendorHelper.isHawaiiGoogleTileEnabled(pkg("com.huaxiaozhu.rider")))
        assertTrue(ApolloUtils.getApolloToggle(ApolloUtils.UPDATE_APOLLO))
        assertEquals(60, LocationReportApollos.getMaxLocAgeInSeconds())
        // A toggle that is allowed but lacks the loc_age_v2 param gives the same Int.MAX_VALUE
        // default as no toggle at all.
        Apollo.load("""{"hhdriver_location_report_validate":{"allow":true}}""")
        assertEquals(Int.MAX_VALUE, LocationReportApollos.getMaxLocAgeInSeconds())
    }
}
