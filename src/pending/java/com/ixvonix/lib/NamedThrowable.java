package com.ixvonix.lib;

public abstract class NamedThrowable extends SerializableName {
	/**
	 * UID for serialization
	 */
	private static final long serialVersionUID = 9044267456635152283L;

	@Override
	public final String toString() {
		// For example, a subclass com.ixvonix.lib.Foo whose name is "bar" prints as
		// "com.ixvonix.lib.Foo(bar)".
		return getClass().getName() + "(" + getName() + ")";
	}
}
