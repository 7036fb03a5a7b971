/*
 * Holds two values of independent types, both null until their setters are called, with nothing
 * else linking them.
 */
package com.garvatix.textverify.entity;

/**
 * A mutable pair, filled through its setters.
 */
public class Pair<F, S> {
    private F first;
    private S second;

    public F getFirst() {
        return first;
    }

    public void setFirst(F first) {
        this.first = first;
    }

    public S getSecond() {
        return second;
    }

    public void setSecond(S second) {
        this.second = second;
    }
}
