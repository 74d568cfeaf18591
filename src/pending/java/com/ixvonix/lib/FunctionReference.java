/*
 * Describes a reference to a named function: its optional bound receiver, declaring class, name,
 * signature, arity and flags. equals and hashCode use all of these fields, so two references to
 * the same function with equal receivers are equal and hash alike. getOwner returns a package
 * container for a top-level owner, or the Kotlin class otherwise.
 */
package com.ixvonix.lib;

import java.io.Serializable;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public class FunctionReference extends Lambda implements Serializable {
    public final Object receiver;

    private final Class owner;
    private final int arity;
    private final int flags;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;

    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        // The unbound form stores the NO_RECEIVER sentinel, so two unbound references compare
        // equal on the receiver field.
        this(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    /**
     * The lowest bit of {@code flags} marks a top-level owner; the remaining bits are kept as the flags.
     */
    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity);
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // For example, flags 5 (binary 101) sets isTopLevel to true and keeps flags 2. Flags 4
        // gives false and 2.
        this.isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        this.flags = flags >> 1;
    }

    public KDeclarationContainer getOwner() {
        // A null owner class yields a null container, whether or not the top-level bit was set.
        if (owner == null) {
            return null;
        }
        if (isTopLevel) {
            return new PackageContainer(owner);
        }
        return Reflection.getOrCreateKotlinClass(owner);
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionReference)) {
            return false;
        }

        FunctionReference other = (FunctionReference) obj;
        // The receivers and owners are compared with the null-safe areEqual. The name and
        // signature are compared with equals.
        return isTopLevel == other.isTopLevel &&
            arity == other.arity &&
            flags == other.flags &&
            Intrinsics.areEqual(receiver, other.receiver) &&
            Intrinsics.areEqual(owner, other.owner) &&
            name.equals(other.name) &&
            signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        Object receiver = this.receiver;
        // The fields are folded in with multiplier 31 in the same order as equals. 1231 and 1237
        // are the hash codes of Boolean true and false.
        int result = (receiver != null ? receiver.hashCode() : 0) * 31;
        Class owner = this.owner;
        result = (result + (owner != null ? owner.hashCode() : 0)) * 31;
        result = HashCodes.mix(name, result, 31);
        return ((HashCodes.mix(signature, result, 31) + (isTopLevel ? 1231 : 1237)) * 31 +
            arity) * 31 +
            flags;
    }

    @Override
    public String toString() {
        // The text comes from LambdaRenderer, not from the stored name and signature directly.
        return LambdaRenderer.render(this);
    }
}
