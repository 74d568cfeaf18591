/*
 * A runtime-retained annotation for types and type uses that names a KSerializer class through its
 * with element.
 */
package com.ixvonix.lib;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlinx.serialization.KSerializer;

@Documented
@Target({ElementType.TYPE, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
public @interface WithSerializer {
    // When with is not given, it falls back to the KSerializer interface itself.
    Class<? extends KSerializer> with() default KSerializer.class;
}
