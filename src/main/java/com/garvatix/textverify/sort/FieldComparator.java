/*
 * Sorts fields ascending by order value, so lower numbers come first; orders 1 and 3 give -2,
 * placing the first field ahead.
 */
package com.garvatix.textverify.sort;

import com.garvatix.textverify.entity.OrderField;

import java.util.Comparator;

/**
 *
 * 用于对验证字段进行按order优先级排序的比较器
 */
public class FieldComparator implements Comparator<OrderField> {

    @Override
    public int compare(OrderField lhs, OrderField rhs) {
        return lhs.getOrder() - rhs.getOrder();
    }
}
