/*
 * Drives a list of RouteItem entries: add and update pass items plus a text, while the other calls
 * change the list without passing data.
 */
package com.didi.common.navigation.listener.ui;

import com.didi.common.navigation.data.RouteItem;

import java.util.ArrayList;

public interface RouteListCallback {
    void addItems(ArrayList<RouteItem> items, String text);

    void clearItems();

    void hideItems();

    void resetItems();

    void showItems();

    void updateItems(ArrayList<RouteItem> items, String text);
}
