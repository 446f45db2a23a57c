/*
 * Defines how an order selector is shown and where its API config comes from. It also holds
 * Gson-mapped data classes for selector info, its tabs and a diversion banner, plus the constants
 * that bound the banner's refresh interval.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.ApiConfigs;
import com.didichuxing.foundation.spi.annotation.Keep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public interface OrderSelectorServiceProvider {

    /**
     * 1000 * 60 = 60000 ms.
     */
    long ONE_MINUTE_MS = 1000 * 60;

    long MIN_REFRESH_INTERVAL_SECONDS = 10;

    long MILLIS_PER_SECOND = 1000;

    /**
     * 60000 * 3 = 180000 ms (three minutes). getRefreshIntervalMillis falls back to this value.
     */
    long DEFAULT_REFRESH_INTERVAL_MS = ONE_MINUTE_MS * 3;

    void showSelector(final int orderStatus, final Context context, final String dToken,
                      @Nullable final String sToken, @Nullable final String orderType,
                      @Nullable final String orderId);

    /**
     * get the apiConfig
     * @return apiConfig
     */
    @NonNull
    ApiConfigs.ApiConfig getApiConfig();


    /**
     * Gson fills these fields by their SerializedName keys, not by field names. For example,
     * imageUrl is read from "choose_order_diversion_url".
     */
    class OrderSelectorInfo {

        @SerializedName("choose_order_diversion_url")
        public String imageUrl;

        @SerializedName("tabs")
        public List<Tab> tabs;

    }

    class Tab {

        @SerializedName("name")
        public String name;

        /**
         * If the JSON has no "type" key, the initializer leaves 0 in place, provided Gson builds
         * the object through its no-arg constructor.
         */
        @SerializedName("type")
        public int type = 0;

        /**
         * Two tabs are equal when both type and name match, and two null names count as a match.
         * hashCode combines the same two fields, so tabs can be deduplicated in hash-based
         * collections.
         */
        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Tab)) {
                return false;
            }

            final Tab tab = (Tab) o;

            if (type != tab.type) {
                return false;
            }
            return name != null ? name.equals(tab.name) : tab.name == null;

        }

        @Override
        public int hashCode() {
            // For example, type 2 with a null name gives 31 * 2 + 0 = 62.
            int result = type;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "OrderSelectorTab{" +
                    "type=" + type +
                    ", name='" + name + '\'' +
                    '}';
        }
    }


    /**
     * Being Serializable lets the banner data travel in an Intent extra or a Bundle.
     */
    class CyborgDiversionInfo implements Serializable {

        @SerializedName("bg_start_color")
        public String bgStartColor;

        @SerializedName("bg_end_color")
        public String bgEndColor;

        @SerializedName("icon_url")
        public String iconUrl;

        @SerializedName("text")
        public String text;

        @SerializedName("arrows_icon_url")
        public String arrowsIconUrl;

        @SerializedName("time_interval")
        public long refreshIntervalInSeconds;

        /**
         * Values of 10 seconds or more are used as given, so 10 becomes 10000 ms and 30 becomes
         * 30000 ms. A value of 5, a negative value or a missing key (0) falls back to 180000 ms.
         */
        public long getRefreshIntervalMillis() {
            return refreshIntervalInSeconds >= MIN_REFRESH_INTERVAL_SECONDS ?
                    refreshIntervalInSeconds * MILLIS_PER_SECOND : DEFAULT_REFRESH_INTERVAL_MS;
        }
    }

}
