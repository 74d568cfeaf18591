package com.ixvonix.lib;

import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;
import com.google.common.base.Preconditions;

/**
 * An immutable set of int flags, stored as the keys of a SparseBooleanArray.
 */
public final class BooleanSet {

	/**
	 * Builder for {@link BooleanSet} instances.
	 */
	public static final class Builder {

		public final SparseBooleanArray values;
		public boolean consumed;

		/** Creates a new builder. */
		public Builder() {
			values = new SparseBooleanArray();
		}

		/**
		 * Adds {@code flag} to the set.
		 *
		 * @param flag The flag to add.
		 */
		public void add(int flag) {
			// Adding is rejected once build() has been called, since the built set shares this
			// array.
			Preconditions.checkState(!consumed);
			// append is cheap when flags arrive in ascending order. SparseBooleanArray keeps its
			// keys sorted either way, and a duplicate flag is stored only once.
			values.append(flag, /* value= */ true);
		}

		/**
		 * Builds a {@link BooleanSet} instance.
		 *
		 */
		public BooleanSet build() {
			Preconditions.checkState(!consumed);
			// A builder can build only one set.
			consumed = true;
			return new BooleanSet(values);
		}
	}

	public final SparseBooleanArray values;

	public BooleanSet(SparseBooleanArray values) {
		this.values = values;
	}

	/** Returns the number of flags in this set. */
	public int size() {
		return values.size();
	}

	/**
	 * Returns the flag at the given index.
	 *
	 * @param index The index. Must be between 0 (inclusive) and {@code size()} (exclusive).
	 * @return The flag.
	 */
	public int valueAt(int index) {
		Preconditions.checkElementIndex(index, size());
		return values.keyAt(index);
	}

	@Override
	public boolean equals(@Nullable Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof BooleanSet)) {
			return false;
		}

		BooleanSet other = (BooleanSet) o;
		// Below API 24 the SparseBooleanArray equals and hashCode are not content-based, so the
		// keys are compared one by one.
		if (DeviceInfo.sdkInt < 24) {
			if (size() != other.size()) {
				return false;
			}
			for (int index = 0; index < size(); index++) {
				if (valueAt(index) != other.valueAt(index)) {
					return false;
				}
			}
			return true;
		} else {
			return values.equals(other.values);
		}
	}

	@Override
	public int hashCode() {
		if (DeviceInfo.sdkInt < 24) {
			int hashCode = size();
			for (int index = 0; index < size(); index++) {
				// Example: flags {1, 2} give size 2, then 31*2+1 = 63, then 31*63+2 = 1955.
				hashCode = 31 * hashCode + valueAt(index);
			}
			return hashCode;
		} else {
			return values.hashCode();
		}
	}
}
