/*
 * Turns a NotEmpty annotation into a NotEmptyRule that carries the resolved message, then applies
 * the annotation's sequence.
 */
package com.garvatix.textverify.factory;

import android.content.Context;

import com.garvatix.textverify.VerifyHandler;
import com.garvatix.textverify.annotation.NotEmpty;
import com.garvatix.textverify.rule.NotEmptyRule;
import com.garvatix.textverify.rule.Rule;

public class NotEmptyRuleFactory extends RuleFactory<NotEmpty> {
    @Override
    protected Rule realBuildRule(NotEmpty ant, VerifyHandler handler, Context viewContext) {
        // A non-zero messageId takes precedence over the literal message text.
        return new NotEmptyRule(getMessage(ant.message(), ant.messageId(), viewContext))
                .setSequence(ant.sequence());
    }
}
