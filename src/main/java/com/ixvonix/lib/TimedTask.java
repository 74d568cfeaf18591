/*
 * Abstract base that pairs a public timestamp with an abstract refresh operation.
 */
package com.ixvonix.lib;

public abstract class TimedTask extends FlagsHolder {
	public long timestamp;

	public abstract void refresh();

	public interface Observer2<S extends TimedTask> { }
}
