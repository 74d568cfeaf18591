/*
 * Concrete subclass of Adapters.Adapter that adds no behaviour of its own.
 */
package com.ixvonix.lib;

public final class DefaultAdapter extends Adapters.Adapter {
}
