/*
 * Maps each supported rule annotation type to one shared factory and builds Rules through the
 * subclass's realBuildRule. This table decides both which annotations VerifyUtils treats as rules
 * and which factory builds them, so a new annotation type needs an entry here.
 */
package com.garvatix.textverify.factory;

import android.content.Context;

import com.garvatix.textverify.VerifyHandler;
import com.garvatix.textverify.annotation.Length;
import com.garvatix.textverify.annotation.NotEmpty;
import com.garvatix.textverify.annotation.Regex;
import com.garvatix.textverify.annotation.Same;
import com.garvatix.textverify.rule.Rule;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

public abstract class RuleFactory<T extends Annotation> {

    /**
     * Filled once in the static block and only read afterwards; each annotation type's single
     * factory instance is reused for every field.
     */
    private static Map<Class<? extends Annotation>, RuleFactory<?>> ruleFactoryMap;

    static {
        ruleFactoryMap = new HashMap<>();

        ruleFactoryMap.put(NotEmpty.class, new NotEmptyRuleFactory());
        ruleFactoryMap.put(Length.class, new LengthRuleFactory());
        ruleFactoryMap.put(Same.class, new SameRuleFactory());
        ruleFactoryMap.put(Regex.class, new RegexRuleFactory());
    }

    public Rule buildRule(Annotation ant, VerifyHandler handler, Context viewContext) {
        // The cast is unchecked, so callers must pass an annotation of the type this factory is
        // registered for, as from() does by looking it up by annotationType().
        return realBuildRule((T) ant, handler, viewContext);
    }

    protected abstract Rule realBuildRule(T ant, VerifyHandler handler, Context viewContext);

    protected String getMessage(String message, int messageId, Context viewContext) {
        // A messageId of 0, the default in every rule annotation, falls back to the literal
        // message; any other value is read as a string resource.
        if (messageId != 0) {
            return viewContext.getString(messageId);
        } else {
            return message;
        }
    }

    public static RuleFactory<?> getRuleFactory(Class<? extends Annotation> annotationClz) {
        // Returns null for a type that has no entry.
        return ruleFactoryMap.get(annotationClz);
    }

    public static boolean isSupportAnnotation(Class<? extends Annotation> annotationClz) {
        return ruleFactoryMap.keySet().contains(annotationClz);
    }

}
