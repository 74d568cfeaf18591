/*
 * Supplies equals, hashCode and toString for Map.Entry subclasses, building all three from their
 * getKey and getValue: two entries are equal when AppLogger2.areEqual accepts both their keys and
 * their values, the hash combines key and value hashes, and the text form is "key=value".
 */
package com.ixvonix.lib;

import java.util.Map;

public abstract class AbstractMapEntry<K, V>
implements Map.Entry<K, V> {
    @Override
    public abstract K getKey();

    @Override
    public abstract V getValue();

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Map.Entry) {
            object = (Map.Entry)object;
            if (AppLogger2.areEqual(this.getKey(), ((Map.Entry)object).getKey()) && AppLogger2.areEqual(this.getValue(), ((Map.Entry)object).getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object object = this.getKey();
        int valueHash = 0;
        int keyHash = object == null ? 0 : object.hashCode();
        object = this.getValue();
        if (object != null) {
            valueHash = object.hashCode();
        }
        // XOR of the two hashes, with null counting as 0, matches the Map.Entry contract so
        // entries compare and hash alike across map types; key hash 5 with a null value gives 5 ^
        // 0 = 5.
        return keyHash ^= valueHash;
    }

    @Override
    public final String toString() {
        String keyString = String.valueOf(this.getKey());
        String valueString = String.valueOf(this.getValue());
        // The capacity is the two lengths plus one for "=", so the builder never has to grow.
        StringBuilder stringBuilder = new StringBuilder(keyString.length() + valueString.length() + 1);
        stringBuilder.append(keyString);
        stringBuilder.append("=");
        stringBuilder.append(valueString);
        return stringBuilder.toString();
    }
}
