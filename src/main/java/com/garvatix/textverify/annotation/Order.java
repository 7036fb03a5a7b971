/*
 * Field annotation whose value becomes the field's sort key in VerifyUtils; fields without it use
 * 0.
 */
package com.garvatix.textverify.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD) @Retention(RetentionPolicy.RUNTIME) public @interface Order {
    int value() default 0;
}
