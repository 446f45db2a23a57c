/*
 * Defines a mutable set of order criteria whose setters return OrderCriteria so calls can be
 * chained. The getters return Integer, so an implementation can report a field that was never set
 * as null. The LEVEL, MODE and CODE constants are plain ints that nothing here ties to a
 * particular field.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

public interface OrderCriteria {
    int LEVEL_ZERO = 0;
    int LEVEL_ONE = 1;
    int LEVEL_TWO = 2;
    int LEVEL_THREE = 3;
    int LEVEL_FOUR = 4;
    int LEVEL_FIVE = 5;
    int LEVEL_SIX = 6;

    int MODE_ONE = 1;
    int MODE_TWO = 2;

    int CODE_1001 = 1001;
    int CODE_1002 = 1002;
    int CODE_1003 = 1003;
    int CODE_1004 = 1004;

    /**
     * Integer rather than int, so a null result can mean the priority was never set.
     */
    Integer getPriority();

    OrderCriteria setPriority(int priority);

    Integer getSource();

    OrderCriteria setSource(int source);

    Integer getCategory();

    OrderCriteria setCategory(int category);

    Integer getSubCategory();

    OrderCriteria setSubCategory(int subCategory);

    Integer getFlags();

    OrderCriteria setFlags(int flags);

    OrderCriteria reset();
}
