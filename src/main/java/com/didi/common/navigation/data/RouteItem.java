package com.didi.common.navigation.data;

public class RouteItem {
}
