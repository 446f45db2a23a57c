/*
 * Gathers compile-time string constants in a companion object, so callers read them as
 * ServingOmegaUtil.PAGE_TYPE_ names without creating an instance.
 */
package com.peltelin.driver.orderflow

/**
 * Page type values used by the order serving flow.
 */
class ServingOmegaUtil {
    companion object {
        const val PAGE_TYPE_ORDER_SERVING_AS_TRIP = "trip"

        const val PAGE_TYPE_TRIP_CANCEL = "trip_cancel"

        const val PAGE_TYPE_ORDER_SERVING_MORE = "order_serving_more"

        const val PAGE_TYPE_ORDER_SERVING = "order_serving"

        const val PAGE_TYPE_TRIP_END = "trip_end"

        const val PAGE_TYPE_ORDER_SERVING_BILL = "order_serving_bill"
    }
}
