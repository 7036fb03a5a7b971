/*
 * Field annotation carrying the pattern, message and sequence that RegexRuleFactory passes to a
 * RegexRule; it is read at runtime.
 */
package com.garvatix.textverify.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Regex {
    String regex() default "";

    String message() default "";

    int messageId() default 0;

    int sequence() default 0;
}
