/*
 * Abstract Serializable base; its fixed serialVersionUID evaluates to 2.
 */
package com.ixvonix.lib;

import java.io.Serializable;

public abstract class BaseSerializable implements Serializable {
    static private final long serialVersionUID = 1L * 2L;
}
