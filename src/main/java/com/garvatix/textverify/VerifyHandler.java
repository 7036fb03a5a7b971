/*
 * Keeps an insertion-ordered map from each TextView to its list of rules and checks each view's
 * text against its rules. Checking stops at the first rule that fails, and the view and that
 * rule's message go to the current FailDispose. Views must be registered with addPair, directly or
 * through VerifyUtils, before verify is called.
 */
package com.garvatix.textverify;

import android.widget.TextView;

import com.garvatix.textverify.dispose.DefaultFailDispose;
import com.garvatix.textverify.dispose.FailDispose;
import com.garvatix.textverify.rule.Rule;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class VerifyHandler {

    /**
     * LinkedHashMap keeps views in registration order, so verify() checks them, and findTextView
     * searches them, in that order.
     */
    private Map<TextView, List<Rule>> textViewRuleMap;

    private FailDispose failDispose;

    VerifyHandler() {
        textViewRuleMap = new LinkedHashMap<>();
        failDispose = new DefaultFailDispose();
    }

    /**
     * Registering the same view again replaces its earlier rule list rather than merging the two
     * lists.
     */
    public VerifyHandler addPair(TextView textView, List<Rule> ruleList) {
        textViewRuleMap.put(textView, ruleList);

        return this;
    }

    public VerifyHandler addPair(TextView textView, Rule... ruleList) {
        List<Rule> ruleSet = new LinkedList<>();
        for (Rule r : ruleList) {
            ruleSet.add(r);
        }

        textViewRuleMap.put(textView, ruleSet);

        return this;
    }

    public boolean verify() {
        // Only the first failing rule of the first failing view is reported; views after it are
        // not checked.
        for (Map.Entry<TextView, List<Rule>> ruleEntry : textViewRuleMap.entrySet()) {
            TextView verifyView = ruleEntry.getKey();

            for (Rule rule : ruleEntry.getValue()) {
                if (!rule.verify(verifyView.getText())) {
                    // 验证失败，返回false
                    postVerifyFail(verifyView, rule);

                    return false;
                }
            }
        }

        return true;
    }

    public boolean verify(TextView textView) {
        List<Rule> ruleList = textViewRuleMap.get(textView);

        // A view that was never registered has no rules, so it passes.
        if (ruleList == null) {
            return true;
        }

        for (Rule rule : ruleList) {
            if (!rule.verify(textView.getText())) {
                // 验证失败，返回false
                postVerifyFail(textView, rule);

                return false;
            }
        }

        return true;
    }

    public TextView findTextView(int id) {
        for (Map.Entry<TextView, List<Rule>> ruleEntry : textViewRuleMap.entrySet()) {
            // Returns the first registered view with this id, or null when none matches.
            if (ruleEntry.getKey().getId() == id) {
                return ruleEntry.getKey();
            }
        }

        return null;
    }

    public void setFailDispose(FailDispose failDispose) {
        this.failDispose = failDispose;
    }

    private void postVerifyFail(TextView failView, Rule rule) {
        // With a null FailDispose, failures are silent but verify still returns false.
        if (failDispose != null) {
            failDispose.onFail(failView, rule.getMessage());
        }
    }

}
