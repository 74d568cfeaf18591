/*
 * Annotation kept at runtime so a type's optional name can be read by reflection; the name
 * defaults to the empty string.
 */
package com.ixvonix.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface NamedComponent {
    String name() default "";
}
