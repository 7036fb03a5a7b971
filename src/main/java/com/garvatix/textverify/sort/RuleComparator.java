/*
 * Sorts rules ascending by sequence, so a rule left at the default 0 comes before one set to 2.
 */
package com.garvatix.textverify.sort;

import com.garvatix.textverify.rule.Rule;

import java.util.Comparator;

/**
 *
 * 用于对规则进行按sequence优先级排序的比较器
 */
public class RuleComparator implements Comparator<Rule> {

    @Override
    public int compare(Rule lhs, Rule rhs) {
        return lhs.getSequence() - rhs.getSequence();
    }
}
