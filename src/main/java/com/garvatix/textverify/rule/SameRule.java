/*
 * Rule that passes only when the value equals the current text of another TextView, which the
 * handler looks up by id on every check.
 */
package com.garvatix.textverify.rule;

import android.text.TextUtils;
import android.widget.TextView;

import com.garvatix.textverify.VerifyHandler;

/**
 *
 * 验证是否和指定的某个TextView的值一样
 */
public class SameRule extends Rule {

    private int sourceId;
    private VerifyHandler verifyHandler;

    public SameRule(int sourceId, String message, VerifyHandler verifyHandler) {
        super(message);
        this.sourceId = sourceId;
        this.verifyHandler = verifyHandler;
    }

    @Override
    public boolean verify(CharSequence value) {
        TextView textview = verifyHandler.findTextView(sourceId);
        // A missing source view throws an error rather than counting as a failed check.
        if (textview == null) {
            throw new IllegalAccessError("没有找到sourceId=" + sourceId + "的TextView");
        }
        // TextUtils.equals compares contents, so two nulls match and null never matches non-null
        // text.
        return TextUtils.equals(value, textview.getText());
    }
}
