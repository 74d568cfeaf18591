/*
 * A serial form for maps: writeExternal writes a flag byte of 0, the entry count, and then each
 * key followed by its value. readExternal checks the flag and count, reads the pairs into a
 * MapBuilder, builds the map with MapUtils.build, and readResolve then hands that map back in
 * place of this wrapper, so deserializing yields the map itself.
 */
package com.ixvonix.lib;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MapSerialForm
implements Externalizable {
    private static final long serialVersionUID = 0L;
    @NotNull
    public Map<?, ?> map;

    /**
     * Externalizable needs a public no-argument constructor to create the object before
     * readExternal fills it; MapDefaults.DEFAULT holds the place until then.
     */
    public MapSerialForm() {
        this(MapDefaults.DEFAULT);
    }

    public MapSerialForm(@NotNull Map<?, ?> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
    }

    /**
     * Serialization calls this after readExternal and returns the rebuilt map instead of the
     * wrapper.
     */
    private final Object readResolve() {
        return this.map;
    }

    @Override
    public final void readExternal(@NotNull ObjectInput objectInput) throws IOException, ClassNotFoundException {
        Intrinsics.checkNotNullParameter(objectInput, "input");
        byte flags = objectInput.readByte();
        // Only the flag value that writeExternal writes, 0, is accepted.
        if (flags != 0) {
            throw new InvalidObjectException(StringFormatter.concat("Unsupported flags value: ", flags));
        }
        int size = objectInput.readInt();
        // A negative count is rejected before it can reach the MapBuilder constructor.
        if (size < 0) {
            throw new InvalidObjectException(StringBuilders.concat("Illegal size value: ", size, '.'));
        }
        MapBuilder mapBuilder = new MapBuilder(size);
        for (int i = 0; i < size; ++i) {
            // The key is read into a local first so it is read before its value, matching the
            // order writeExternal uses.
            Object object = objectInput.readObject();
            mapBuilder.put(object, objectInput.readObject());
        }
        this.map = MapUtils.build(mapBuilder);
    }

    @Override
    public final void writeExternal(@NotNull ObjectOutput objectOutput) throws IOException {
        Intrinsics.checkNotNullParameter(objectOutput, "output");
        objectOutput.writeByte(0);
        objectOutput.writeInt(this.map.size());
        for (Map.Entry<?, ?> entry : this.map.entrySet()) {
            objectOutput.writeObject(entry.getKey());
            objectOutput.writeObject(entry.getValue());
        }
    }
}
