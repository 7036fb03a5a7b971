/*
 * Rule that accepts text whose length falls between the min and max given at construction, passing
 * its failure message on to Rule.
 */
package com.garvatix.textverify.rule;

public class LengthRule extends Rule {

    private int min;
    private int max;

    public LengthRule(int min, int max, String message) {
        super(message);
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean verify(CharSequence value) {
        // Both ends are inclusive.
        return value.length() >= min && value.length() <= max;
    }
}
