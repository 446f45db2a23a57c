/*
 * Defines a filter that tests an arbitrary order object and reports its filter type and criteria.
 * DriverOrderFilterProxy forwards to one implementation of this interface.
 */
package com.didi.sdk.business.api.broadorder;

import com.didi.sdk.business.api.broadorder.appcontext.OrderCriteria;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.service.annotation.RoversService;

@RoversService
public interface DriverOrderFilter {
    boolean matches(Object order);

    DriverOrderFilterType getFilterType();

    OrderCriteria getCriteria();
}
