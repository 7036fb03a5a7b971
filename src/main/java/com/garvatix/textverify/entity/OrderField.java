/*
 * Pairs a reflected field with the integer rank it is ordered by; both are set in the constructor
 * and only read afterwards.
 */
package com.garvatix.textverify.entity;

import java.lang.reflect.Field;

/**
 * A verified field with its @Order value.
 */
public class OrderField {
    private int order;
    private Field field;

    public OrderField(int order, Field field) {
        this.order = order;
        this.field = field;
    }

    public int getOrder() {
        return order;
    }

    public Field getField() {
        return field;
    }
}
