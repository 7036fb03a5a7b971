/*
 * Base for validation rules: each pairs a pass/fail check on a CharSequence with the message for a
 * failure, plus a sequence number for ordering.
 */
package com.garvatix.textverify.rule;

/**
 * 验证规则的基类
 */
public abstract class Rule {
    private String message;
    private int sequence;

    public Rule(String message) {
        this.message = message;
    }

    /**
     * 验证规则的执行方法
     * @param value 要验证的值
     * @return true表示正确，否则不正确
     */
    public abstract boolean verify(CharSequence value);

    public String getMessage() {
        return message;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * Returns this so the sequence can be set where the rule is built; if it is never set, the
     * sequence stays 0.
     */
    public Rule setSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }
}
