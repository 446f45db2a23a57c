/*
 * Reports a route search outcome either through onEmpty or as items with an accompanying text.
 */
package com.didi.common.navigation.listener.ui;

import com.didi.common.navigation.data.RouteItem;

import java.util.ArrayList;

public interface RouteSearchCallback {
    void onEmpty();

    void onSearchResult(ArrayList<RouteItem> items, String text);
}
