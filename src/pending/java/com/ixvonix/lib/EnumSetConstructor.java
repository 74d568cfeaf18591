/*
 * Creates an empty EnumSet for a declared generic set type by reading the type's first argument.
 */
package com.ixvonix.lib;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetConstructor implements ObjectFactory<Object> {
    public final Type type;

    public EnumSetConstructor(Type type) {
        this.type = type;
    }

    @Override
    public final Object construct() {
        // For EnumSet<Color>, the argument is Color.class and noneOf(Color.class) is returned. A
        // raw type, or an argument such as a type variable T, throws ReaderException quoting the
        // type.
        Type setType = this.type;
        if (setType instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) setType).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
            StringBuilder message = StringBuilders.builder("Invalid EnumSet type: ");
            message.append(this.type.toString());
            throw new ReaderException(message.toString());
        }
        StringBuilder message = StringBuilders.builder("Invalid EnumSet type: ");
        message.append(this.type.toString());
        throw new ReaderException(message.toString());
    }
}
