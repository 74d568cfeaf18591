/*
 * Holds one shared key, named BodyTypeAttributeKey, for attaching a BodyType value through
 * AttributeKey2.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class AttributeKeys {
    @NotNull
    public static final AttributeKey2<BodyType> bodyTypeKey = new AttributeKey2<>("BodyTypeAttributeKey");
}
