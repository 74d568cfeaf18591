/*
 * Wraps any object as a JSON primitive whose content is the object's toString text, captured once
 * at construction. The pretty flag is also the isString answer. It decides whether toString passes
 * the text through JsonPrettyPrinter or returns it unchanged.
 */
package com.ixvonix.lib;

import kotlinx.serialization.json.JsonPrimitive;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PrettyJsonPrimitive extends JsonPrimitive {

	public final boolean pretty;
	@NotNull
	public final String body;

	public PrettyJsonPrimitive(@NotNull Object body, boolean pretty) {
		super();
		this.pretty = pretty;
		this.body = body.toString();
	}

	@Override
	@NotNull
	public final String getContent() {
		return body;
	}

	@Override
	public final boolean isString() {
		return pretty;
	}

	@Override
	public final boolean equals(@Nullable Object other) {
		if (this == other) {
			return true;
		} else {
			// The other object must have exactly this runtime class, so other JsonPrimitive types
			// never compare equal even with the same content. After that, both the flag and the
			// text must match.
			if (other != null && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(PrettyJsonPrimitive.class), Reflection.getOrCreateKotlinClass(other.getClass()))) {
				PrettyJsonPrimitive data = (PrettyJsonPrimitive) other;
				if (pretty != ((PrettyJsonPrimitive) other).pretty) {
					return false;
				}

				if (!Intrinsics.areEqual(body, data.body)) {
					return false;
				}

			} else {
				return false;
			}

			return true;
		}
	}

	@Override
	public final int hashCode() {
		// Combines the same two fields as equals, for example Boolean.hashCode(true) * 31 plus the
		// text hash when pretty is true.
		int result = Boolean.hashCode(pretty) * 31;
		return result + body.hashCode();
	}

	@Override
	@NotNull
	public final String toString() {
		if (pretty) {
			StringBuilder builder = new StringBuilder();
			JsonPrettyPrinter.print(body, builder);
			return builder.toString();
		}

		return body;
	}
}
