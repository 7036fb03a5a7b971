/*
 * Turns a Regex annotation into a RegexRule from its pattern string and resolved message, then
 * applies the annotation's sequence.
 */
package com.garvatix.textverify.factory;

import android.content.Context;

import com.garvatix.textverify.VerifyHandler;
import com.garvatix.textverify.annotation.Regex;
import com.garvatix.textverify.rule.RegexRule;
import com.garvatix.textverify.rule.Rule;

public class RegexRuleFactory extends RuleFactory<Regex> {
    @Override
    protected Rule realBuildRule(Regex ant, VerifyHandler handler, Context viewContext) {
        // Message lookup uses the view's context, so string resources resolve against that
        // context.
        return new RegexRule(ant.regex(),
                getMessage(ant.message(), ant.messageId(), viewContext)).setSequence(ant.sequence());
    }
}
