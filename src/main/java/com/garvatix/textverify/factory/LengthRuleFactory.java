/*
 * Turns a Length annotation into a LengthRule with its min, max and resolved message, then sets
 * the annotation's sequence on the result.
 */
package com.garvatix.textverify.factory;

import android.content.Context;

import com.garvatix.textverify.VerifyHandler;
import com.garvatix.textverify.annotation.Length;
import com.garvatix.textverify.rule.LengthRule;
import com.garvatix.textverify.rule.Rule;

public class LengthRuleFactory extends RuleFactory<Length> {
    @Override
    protected Rule realBuildRule(Length ant, VerifyHandler handler, Context viewContext) {
        // The message is resolved once, when the rule is built, not each time the rule fails.
        return new LengthRule(ant.min(), ant.max(),
                getMessage(ant.message(), ant.messageId(), viewContext)).setSequence(ant.sequence());
    }
}
