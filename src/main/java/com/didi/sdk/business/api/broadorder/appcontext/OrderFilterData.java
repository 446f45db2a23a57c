/*
 * Defines a filter record with an int type and mode, chainable withType and withMode, and yes/no
 * checks on the type.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

public interface OrderFilterData {
    int getType();

    OrderFilterData withType(int type);

    OrderFilterData withMode(int mode);

    boolean isTypeSpecial();

    boolean isTypeBasic();

    boolean isTypeAdvanced();

    boolean isTypeLimited();

    int getMode();
}
