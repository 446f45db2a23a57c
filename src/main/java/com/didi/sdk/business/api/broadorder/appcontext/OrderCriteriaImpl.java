/*
 * Implements OrderCriteria as a mutable holder with public fields. Because the constructor is
 * private, instances come only from newBuilder, which returns a reset instance, and copyOf, which
 * copies another criteria. Setters and reset change this object and return it for chaining.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderCriteriaImpl implements OrderCriteria {
    /**
     * Example: newBuilder().setCategory(5) yields priority 2, category 5, source and subCategory
     * null, and flags 0.
     */
    public static OrderCriteria newBuilder() {
        return new OrderCriteriaImpl().reset();
    }

    /**
     * Copies through the getters, so any OrderCriteria implementation can be the source. A null
     * criteria throws NullPointerException, and so does a null getFlags() result when it is
     * unboxed into the int field. Setting values on the copy leaves the source unchanged.
     */
    public static OrderCriteria copyOf(OrderCriteria criteria) {
        OrderCriteriaImpl clone = new OrderCriteriaImpl();
        clone.priority = criteria.getPriority();
        clone.category = criteria.getCategory();
        clone.source = criteria.getSource();
        clone.subCategory = criteria.getSubCategory();
        clone.flags = criteria.getFlags();
        return clone;
    }

    /**
     * Instances come from newBuilder, which resets this to 2, and from copyOf, which copies it.
     */
    public Integer priority = 3;

    public Integer category;
    public Integer source;
    public Integer subCategory;
    /**
     * Primitive, so getFlags here never returns null, unlike the other getters.
     */
    public int flags = 0;

    /**
     * Private, which leaves the two static factories as the only way to create instances.
     */
    private OrderCriteriaImpl() { // NOSONAR
    }

    @Override
    public Integer getPriority() {
        return priority;
    }

    @Override
    public OrderCriteria setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    @Override
    public Integer getSource() {
        return source;
    }

    @Override
    public OrderCriteria setSource(int source) {
        this.source = source;
        return this;
    }

    @Override
    public Integer getCategory() {
        return category;
    }

    @Override
    public OrderCriteria setCategory(int category) {
        this.category = category;
        return this;
    }

    @Override
    public Integer getSubCategory() {
        return subCategory;
    }

    @Override
    public OrderCriteria setSubCategory(int subCategory) {
        this.subCategory = subCategory;
        return this;
    }

    @Override
    public Integer getFlags() {
        return flags;
    }

    @Override
    public OrderCriteria setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    /**
     * Returns this so a setter chain can start from it, as newBuilder relies on.
     */
    @Override
    public OrderCriteria reset() {
        priority = 2;
        category = null;
        source = null;
        subCategory = null;
        flags = 0;
        return this;
    }

    /**
     * Source retention drops annotations of this type at compile time, but its constants stay
     * usable as ordinary int fields.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Kind {
        int KIND_ZERO = 0;
        int KIND_ONE = 1;
        int KIND_TWO = 2;
        int KIND_THREE = 3;
        int KIND_FOUR = 4;
        int KIND_FIVE = 5;
        int KIND_SIX = 6;
        int KIND_SEVEN = 7;
        int KIND_EIGHT = 8;
        int KIND_NINE = 9;
    }
}
