/*
 * Robolectric tests of VerifyHandler, built by VerifyUtils.from either from views paired with Rule
 * objects or from an object's annotated EditText fields. Most tests route failures through
 * record() into a list, so the messages and their order can be checked. Together they pin down
 * stopping at the first failing view and rule, ranking by @Order and sequence, single-view checks,
 * toast reporting, what each rule kind accepts, and which fields and repeated views registration
 * uses.
 */
package com.garvatix.textverify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.widget.EditText;

import com.garvatix.textverify.annotation.Length;
import com.garvatix.textverify.annotation.NotEmpty;
import com.garvatix.textverify.annotation.Order;
import com.garvatix.textverify.annotation.Regex;
import com.garvatix.textverify.annotation.Same;
import com.garvatix.textverify.rule.LengthRule;
import com.garvatix.textverify.rule.NotEmptyRule;
import com.garvatix.textverify.rule.RegexRule;
import com.garvatix.textverify.rule.Rule;
import com.garvatix.textverify.rule.SameRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VerifyJobsTest {

    private static final int CODE_ID = 7;

    private Activity activity;
    /**
     * JUnit creates a new test instance per method, so this list starts empty in every test.
     */
    private final List<String> reported = new ArrayList<>();

    /** Stands for a caller's Activity with annotated fields. */
    static class Form {
        @Order(2) @NotEmpty(message = "name empty") EditText name;
        /**
         * On one field, sequence ranks the rules: the regex (1) runs before the length check (2),
         * so "ab" reports the regex message, not "code short".
         */
        @Order(1) @Length(min = 3, message = "code short", sequence = 2)
        @Regex(regex = "\\d+", messageId = android.R.string.ok, sequence = 1) EditText code;
        /**
         * Fails unless confirm's text equals that of the view whose id is CODE_ID, which the test
         * sets on code.
         */
        @Order(3) @Same(sourceId = CODE_ID, message = "no match") EditText confirm;
    }

    static class Partial {
        @Order(-2) @NotEmpty(message = "not a view") String notAView;
        @Order(-1) @Deprecated EditText unsupported;
        @Order(0) EditText onlyOrder;
        @Order(1) @NotEmpty(message = "first empty") EditText first;
        @Order(2) @NotEmpty(message = "second empty") EditText second;
    }

    /**
     * Declares nothing itself; registrationRules expects the fields it inherits from Form to be
     * ignored.
     */
    static class SubForm extends Form {
    }

    @Before
    public void setUp() {
        // The Activity serves as the Context for new EditTexts and for resolving string ids.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private EditText edit(String text) {
        EditText view = new EditText(activity);
        view.setText(text);
        return view;
    }

    /**
     * Replaces the default toast report with appending the message to reported, and returns the
     * same handler so it can wrap a build expression.
     */
    private VerifyHandler record(VerifyHandler handler) {
        handler.setFailDispose((view, message) -> reported.add(message));
        return handler;
    }

    @Test
    public void codeRulesStopAtFirstFailingViewInOrderAdded() {
        EditText a = edit("x");
        EditText b = edit("");
        EditText c = edit("");
        // addPair takes rules either as varargs or as a List.
        VerifyHandler handler = record(VerifyUtils.from(a, new NotEmptyRule("a empty"))
                .addPair(b, new NotEmptyRule("b empty"), new LengthRule(2, 5, "b length"))
                .addPair(c, Arrays.asList(new NotEmptyRule("c empty"))));

        // a passes; b fails NotEmpty, so its LengthRule is never reported and c is not checked.
        assertFalse(handler.verify());
        assertEquals(Arrays.asList("b empty"), reported);

        b.setText("ab");
        c.setText("z");
        assertTrue(handler.verify());
        // A passing run reports nothing, so the list keeps its single entry.
        assertEquals(1, reported.size());
    }

    @Test
    public void annotatedFieldsFollowOrderAndSequence() {
        Form form = new Form();
        form.name = edit("");
        form.code = edit("ab");
        // Without this id the @Same rule on confirm could not find its source view.
        form.code.setId(CODE_ID);
        form.confirm = edit("");
        VerifyHandler handler = record(VerifyUtils.from(form));

        // Trace: "ab" fails the regex, "12" fails min 3, "123" passes and name fails, then confirm
        // "" differs from "123", and only "123" makes all pass.
        assertFalse(handler.verify());
        form.code.setText("12");
        assertFalse(handler.verify());
        form.code.setText("123");
        assertFalse(handler.verify());
        form.name.setText("n");
        assertFalse(handler.verify());
        form.confirm.setText("123");
        assertTrue(handler.verify());
        // A messageId is resolved to its string text before being reported.
        assertEquals(Arrays.asList(activity.getString(android.R.string.ok), "code short", "name empty",
                "no match"), reported);
    }

    @Test
    public void verifyOneViewRunsOnlyItsRules() {
        EditText bad = edit("");
        EditText good = edit("x");
        VerifyHandler handler = record(VerifyUtils.from(bad, new NotEmptyRule("bad empty"))
                .addPair(good, new NotEmptyRule("good empty")));

        assertTrue(handler.verify(good));
        // A view never registered has no rules, so checking it passes.
        assertTrue(handler.verify(edit("")));
        assertTrue(reported.isEmpty());
        assertFalse(handler.verify(bad));
        assertEquals(Arrays.asList("bad empty"), reported);
    }

    @Test
    public void failuresAreReportedByToastByCallerOrNotAtAll() {
        EditText view = edit("");
        VerifyHandler handler = VerifyUtils.from(view, new NotEmptyRule("required"));

        // With no fail handler set, the message is shown as a toast.
        assertFalse(handler.verify());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("required", ShadowToast.getTextOfLatestToast());

        List<Object> received = new ArrayList<>();
        handler.setFailDispose((failView, message) -> received.addAll(Arrays.asList(failView, message)));
        assertFalse(handler.verify());
        assertEquals(Arrays.asList(view, "required"), received);

        // Setting null reports failures neither by toast nor by callback, so both counts stay as
        // before.
        handler.setFailDispose(null);
        assertFalse(handler.verify());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(2, received.size());
    }

    @Test
    public void ruleKinds() {
        NotEmptyRule notEmpty = new NotEmptyRule("");
        assertFalse(notEmpty.verify(""));
        // null counts as empty, while a lone space does not.
        assertFalse(notEmpty.verify(null));
        assertTrue(notEmpty.verify(" "));

        LengthRule length = new LengthRule(2, 3, "");
        assertFalse(length.verify("a"));
        assertTrue(length.verify("ab"));
        assertTrue(length.verify("abc"));
        assertFalse(length.verify("abcd"));
        // A min of 0 lets empty text pass.
        assertTrue(new LengthRule(0, Integer.MAX_VALUE, "").verify(""));

        RegexRule regex = new RegexRule("\\d+", "");
        assertTrue(regex.verify("12"));
        assertFalse(regex.verify("12a"));

        EditText source = edit("pw");
        source.setId(CODE_ID);
        VerifyHandler handler = VerifyUtils.from(source, notEmpty);
        assertTrue(new SameRule(CODE_ID, "", handler).verify("pw"));
        source.setText("other");
        // SameRule reads the source view's current text at each verify call.
        assertFalse(new SameRule(CODE_ID, "", handler).verify("pw"));
        try {
            // An id absent from the handler makes verify throw IllegalAccessError.
            new SameRule(CODE_ID + 1, "", handler).verify("pw");
            fail();
        } catch (IllegalAccessError expected) {
        }

        // A custom rule only overrides verify and passes its message to the Rule constructor.
        Rule startsWithA = new Rule("no a") {
            @Override
            public boolean verify(CharSequence value) {
                return value.toString().startsWith("a");
            }
        };
        VerifyHandler own = record(VerifyUtils.from(edit("b"), startsWithA));
        assertFalse(own.verify());
        assertEquals(Arrays.asList("no a"), reported);
    }

    @Test
    public void registrationRules() {
        EditText view = edit("");
        VerifyHandler handler = VerifyUtils.from(view, new NotEmptyRule("empty"))
                .addPair(view, new LengthRule(0, 5, "long"));
        // Passing here shows that the later LengthRule(0, 5), which accepts "", is what applies to
        // the view registered twice.
        assertTrue(handler.verify());

        // An object with no annotated fields yields a handler that passes.
        assertTrue(VerifyUtils.from(new Object()).verify());

        SubForm inherited = new SubForm();
        inherited.name = edit("");
        assertTrue(VerifyUtils.from(inherited).verify());

        // Fields not picked up are left empty; the null second field ends the build after first.
        Partial partial = new Partial();
        partial.unsupported = edit("");
        partial.onlyOrder = edit("");
        partial.first = edit("");
        VerifyHandler built = record(VerifyUtils.from(partial));
        // Although the fields ordered -2 to 0 are empty or null, only first is checked and
        // reported.
        assertFalse(built.verify());
        partial.first.setText("f");
        assertTrue(built.verify());
        assertEquals(Arrays.asList("first empty"), reported);
    }
}
