/*
 * Package-private class that declares no members.
 */
package com.didi.sdk.business.api.orderselector;

class OrderSelectorUtils {
}
