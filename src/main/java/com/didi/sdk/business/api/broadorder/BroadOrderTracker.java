/*
 * Declares an empty package-private class that holds no state or behaviour.
 */
package com.didi.sdk.business.api.broadorder;

class BroadOrderTracker {
}
