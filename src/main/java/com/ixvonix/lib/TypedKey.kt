package com.ixvonix.lib

/**
 * Names one typed entry in an [AttributeStore]; keys match by name.
 */
class TypedKey<T : Any>(val name: String) {

    /**
     * The type argument is ignored: TypedKey<Int>("a") equals TypedKey<String>("a").
     */
    override fun equals(other: Any?): Boolean = other is TypedKey<*> && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "AttributeKey: $name"
}
