/*
 * Holds an int type and mode, normally copied from a ServingStateProvider by fromServing. withType
 * and withMode change this object in place and return it, so anyone already holding it sees the
 * change. The isType checks each compare type with one fixed code.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

import com.didi.sdk.business.api.serving.appcontext.ServingStateProvider;

public class OrderFilterDataImpl implements OrderFilterData {
    /**
     * Reads type and mode once, so later changes to states are not reflected; a null states throws
     * NullPointerException.
     */
    public static OrderFilterData fromServing(ServingStateProvider states) {
        return new OrderFilterDataImpl(states.getType(), states.getMode());
    }

    public int type;
    public int mode = 0;

    /**
     * Delegates to setType, which mutates and returns this, not a copy.
     */
    @Override
    public OrderFilterData withType(int type) {
        return setType(type);
    }

    @Override
    public OrderFilterData withMode(int mode) {
        return setMode(mode);
    }

    private OrderFilterDataImpl() { // NOSONAR
    }

    private OrderFilterDataImpl(int type, int mode) {
        this.type = type;
        this.mode = mode;
    }

    @Override
    public int getType() {
        return type;
    }

    public OrderFilterDataImpl setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public int getMode() {
        return mode;
    }

    public OrderFilterDataImpl setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * The four codes differ, so at most one isType check is true at a time. Example: type 2 makes
     * only isTypeAdvanced true, while type 3 makes all four false.
     */
    @Override
    public boolean isTypeSpecial() {
        return type == 2011;
    }

    @Override
    public boolean isTypeBasic() {
        return type == 1;
    }

    @Override
    public boolean isTypeAdvanced() {
        return type == 2;
    }

    @Override
    public boolean isTypeLimited() {
        return type == 4;
    }
}
