/*
 * Runtime-visible field annotation that names a database column, with not-null and unique flags
 * that both default to false.
 */
package com.ixvonix.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface DbColumn {
    String name();

    boolean notNull() default false;

    boolean unique() default false;
}
