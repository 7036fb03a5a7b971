/*
 * Field annotation for a SameRule; sourceId is passed to the rule along with the handler, which
 * resolves ids through findTextView.
 */
package com.garvatix.textverify.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Same {
    int sourceId() default 0;

    String message() default "";

    int messageId() default 0;

    int sequence() default 0;
}
