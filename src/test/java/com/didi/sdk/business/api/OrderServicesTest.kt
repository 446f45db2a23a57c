/*
 * Tests that three singleton facades pass each call on to a provider and hand back its answer,
 * then checks the value behaviour of order criteria, order filter data and Gson-parsed selector
 * info. Every interface method is answered by a dynamic-proxy stub that looks up its result by
 * method name in the shared answer table and appends the call's arguments to the file-level list
 * got. One test can therefore compare both the returned values and the forwarded arguments, in
 * call order. The test never hands OrderProvider to the facades, so it relies on them finding it
 * themselves.
 */
package com.didi.sdk.business.api

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.broadorder.*
import com.didi.sdk.business.api.broadorder.appcontext.*
import com.didi.sdk.business.api.orderselector.*
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType
import com.google.gson.Gson
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Shared by every stub in this file and never cleared; only calls that take parameters add to it,
 * so calls with no parameters leave it unchanged.
 */
private val got = mutableListOf<Any?>()

/** Records call arguments; answers by method name. */
private inline fun <reified T> stub(vararg r: Pair<String, Any>) =
    java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { p, m, a ->
        if (m.name == "equals") p === a[0] else mapOf(*r)[m.name].also { a?.let(got::addAll) }
    } as T

/**
 * The answer table is keyed by method name alone, so the same name on different interfaces gets
 * the same answer; for example, getConfig and getApiConfig both return CFG.
 */
private val CFG = ApiConfigs.ApiConfig()
private val TYPE = DriverOrderFilterType()
private val CRIT = OrderCriteriaImpl.newBuilder()
private val LIVE = MutableLiveData<OrderDetail>()
private val ORDER: OrderDetail = stub()
private val ANS = arrayOf("isEnabled" to true, "checkActivity" to true, "handleIntent" to true, "getCurrentOrder" to ORDER,
    "getOrderLiveData" to LIVE, "getConfig" to CFG, "computeFee" to 7.toBigInteger(), "matches" to true,
    "getFilterType" to TYPE, "getCriteria" to CRIT, "getApiConfig" to CFG)

/**
 * Each of the three interfaces is delegated to its own stub built from the same table, and all of
 * them write to got.
 */
class OrderProvider : BroadOrderServiceProvider by stub(*ANS), DriverOrderFilter by stub(*ANS),
    OrderSelectorServiceProvider by stub(*ANS)

@RunWith(RobolectricTestRunner::class)
class OrderServicesTest {
    @Test
    fun facadesForward() {
        val b = BroadOrderServiceImpl.getInstance()
        val f = DriverOrderFilterProxy.getInstance()
        val s = OrderSelectorServiceManager.getInstance()
        val i = Intent()
        val c = ContextProviderService.getInstance().app
        // Unit stands for setFilterLevel and showSelector, whose results Kotlin sees as Unit, and
        // computeFee passes the stub's 7 through unchanged instead of computing from ORDER and 5.
        assertEquals(listOf(true, true, true, ORDER, LIVE, CFG, 7.toBigInteger(), Unit, true, TYPE, CRIT, Unit, CFG),
            listOf(b.isEnabled, b.checkActivity(null), b.handleIntent(null, i), b.currentOrder, b.orderLiveData,
                b.config, b.computeFee(ORDER, 5), b.setFilterLevel(3), f.matches("o"), f.filterType, f.criteria,
                s.showSelector(2, c, "d", null, "t", "id"), s.apiConfig))
        // Traced from the calls above: checkActivity adds null; handleIntent adds null and i;
        // computeFee adds ORDER and 5; setFilterLevel adds 3; matches adds "o"; showSelector adds
        // its six arguments.
        assertEquals(listOf(null, null, i, ORDER, 5, 3, "o", 2, c, "d", null, "t", "id"), got)
    }

    private fun OrderCriteria.values() = listOf(priority, source, category, subCategory, flags)

    @Test
    fun criteriaAndFilterData() {
        val c = OrderCriteriaImpl.newBuilder()
        // A fresh builder has priority 2 and flags 0, with source, category and subCategory unset.
        val fresh = listOf(2, null, null, null, 0)
        assertEquals(fresh, c.values())
        assertEquals(listOf(5, 1, 2, 3, 4), c.setPriority(5).setSource(1).setCategory(2).setSubCategory(3).setFlags(4).values())
        // Setting the copy's priority to 6 leaves c at 5, so later changes to one do not show in
        // the other.
        val copy = OrderCriteriaImpl.copyOf(c).setPriority(6)
        assertEquals(listOf(listOf(5, 1, 2, 3, 4), listOf(6, 1, 2, 3, 4)), listOf(c.values(), copy.values()))
        // reset restores every field to the fresh values, including priority 2.
        assertEquals(fresh, c.reset().values())
        // Type and mode come from the stubbed serving object; type 2011 counts as special and as
        // none of the other three kinds.
        val d = OrderFilterDataImpl.fromServing(stub("getType" to 2011, "getMode" to 4))
        assertEquals(4, d.mode)
        assertTrue(d.isTypeSpecial && !d.isTypeBasic && !d.isTypeAdvanced && !d.isTypeLimited)
        // withType maps 1 to basic, 2 to advanced and 4 to limited.
        assertTrue(d.withType(1).isTypeBasic && d.withType(2).isTypeAdvanced && d.withType(4).isTypeLimited)
    }

    @Test
    fun selectorInfo() {
        // time_interval is read in seconds: 30 becomes 30000 ms, while 5 gives the same 180000 as
        // a missing value.
        assertEquals(listOf(30000L, 180000L, 180000L), listOf("{time_interval:30}", "{time_interval:5}", "{}").map {
            Gson().fromJson(it, OrderSelectorServiceProvider.CyborgDiversionInfo::class.java).refreshIntervalMillis
        })
        // Tab equality compares name and type together: t[1] equals t[0] and t[5] equals t[4],
        // while t[3] has no type and t[4] has no name.
        val t = Gson().fromJson("{tabs:[{name:a,type:1},{name:a,type:1},{name:b,type:1},{name:a},{type:1},{type:1}]}",
            OrderSelectorServiceProvider.OrderSelectorInfo::class.java).tabs
        // Only the equal pairs collapse.
        assertEquals(listOf(t[0], t[2], t[3], t[4]), t.distinct())
    }
}
