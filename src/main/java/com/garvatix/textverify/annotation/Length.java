/*
 * Field annotation giving a length rule's bounds, message and sequence; runtime retention lets
 * VerifyUtils read it by reflection.
 */
package com.garvatix.textverify.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Length {
    int min() default 0;

    int max() default Integer.MAX_VALUE;

    String message() default "";

    int messageId() default 0;

    int sequence() default 0;
}
