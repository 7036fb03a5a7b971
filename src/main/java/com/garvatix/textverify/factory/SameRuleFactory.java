/*
 * Turns a Same annotation into a SameRule with the source id, the resolved message and the handler
 * being built; among the shown factories, only this one passes the handler on.
 */
package com.garvatix.textverify.factory;

import android.content.Context;

import com.garvatix.textverify.VerifyHandler;
import com.garvatix.textverify.annotation.Same;
import com.garvatix.textverify.rule.Rule;
import com.garvatix.textverify.rule.SameRule;

public class SameRuleFactory extends RuleFactory<Same> {
    @Override
    protected Rule realBuildRule(Same ant, VerifyHandler handler, Context viewContext) {
        return new SameRule(ant.sourceId(), getMessage(ant.message(), ant.messageId(), viewContext),
                handler).setSequence(ant.sequence());
    }
}
