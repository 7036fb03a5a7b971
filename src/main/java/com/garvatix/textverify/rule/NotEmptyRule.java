/*
 * Rule that passes only when the value is neither null nor zero-length, so whitespace-only text
 * still passes.
 */
package com.garvatix.textverify.rule;

import android.text.TextUtils;

public class NotEmptyRule extends Rule {

    public NotEmptyRule(String message) {
        super(message);
    }

    @Override
    public boolean verify(CharSequence value) {
        return !TextUtils.isEmpty(value);
    }
}
