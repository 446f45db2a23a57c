/*
 * Defines read-only accessors for one order: its number and names, start and end points, boolean
 * status checks, and integer type, status, rank and count. TYPE_DEFAULT is a plain int constant.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.MapServiceProvider;

public interface OrderDetail {
    int TYPE_DEFAULT = 2;

    String getOrderNo();

    /**
     * Either point may be null, so check before use.
     */
    @Nullable
    MapServiceProvider.Poi getEndPoi();

    @Nullable
    MapServiceProvider.Poi getStartPoi();

    boolean isFavorite();

    boolean isPremium();

    boolean isPooled();

    boolean isOnline();

    boolean isExpired();

    boolean isSubscribed();

    boolean isVerified();

    boolean isCancellable();

    int getOrderType();

    String getName();

    String getDisplayName();

    int getStatus();

    int getRank();

    int getCount();
}
