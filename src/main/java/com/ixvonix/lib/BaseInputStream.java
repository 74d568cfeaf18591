/*
 * Abstract InputStream subclass that adds no members, so subclasses must still supply read().
 */
package com.ixvonix.lib;

import java.io.InputStream;

public abstract class BaseInputStream extends InputStream {
}
