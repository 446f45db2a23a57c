/*
 * Supplies the current NaviUiState through a single getter.
 */
package com.didi.common.navigation.listener.ui;

import com.didi.common.navigation.data.NaviUiState;

public interface NaviUiProvider {
    NaviUiState getNaviUi();
}
