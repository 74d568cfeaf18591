/*
 * Exposes the identity URL function as the constant noTransform for shared use.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Collection of URL transformations.
 */
public final class UrlTransforms {
    @NotNull
    public static final DoNotTransformUrlFunction noTransform = DoNotTransformUrlFunction.instance;
}
