/*
 * Abstract base for mutable Kotlin property references: it adds KMutableProperty to
 * PropertyReferenceBase, and each constructor just forwards its arguments to super.
 */
package com.ixvonix.lib;

import kotlin.reflect.KMutableProperty;

public abstract class MutablePropertyBase extends PropertyReferenceBase implements KMutableProperty {
    public MutablePropertyBase() {
    }

    public MutablePropertyBase(Object obj) {
        super(obj);
    }

    public MutablePropertyBase(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
