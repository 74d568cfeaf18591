/*
 * Immutable value holding one nullable product id, with equality and hashing based only on that
 * id.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class ExternalPRequestContext extends NullableIntValue {

	public final Integer originAssociatedProductId;

	public ExternalPRequestContext(Integer originAssociatedProductId) {
		this.originAssociatedProductId = originAssociatedProductId;
	}

	@Override
	@Nullable
	public final Integer getOriginAssociatedProductId() {
		return originAssociatedProductId;
	}

	@Override
	public final boolean equals(Object o) {
		boolean equal = true;
		if (o == this) {
			return true;
		}
		// Equality accepts any NullableIntValue, not only this class, and compares the ids; two
		// null ids count as equal.
		if (o instanceof NullableIntValue) {
			NullableIntValue other = (NullableIntValue) o;
			Integer id = this.originAssociatedProductId;
			Integer otherId = other.getOriginAssociatedProductId();
			if (id == null) {
				if (otherId != null) {
					equal = false;
				}
			} else {
				equal = id.equals(otherId);
			}
			return equal;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		Integer id = this.originAssociatedProductId;
		// A null id hashes to 0 XOR the constant, so equal ids, null included, give equal hashes
		// as equals requires.
		return (id == null ? 0 : id.hashCode()) ^ 0xf4243;
	}

	@Override
	public final String toString() {
		return StringBuilderFactory.create("ExternalPRequestContext{originAssociatedProductId=")
				.append(originAssociatedProductId).append("}").toString();
	}
}
