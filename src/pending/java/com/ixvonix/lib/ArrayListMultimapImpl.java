/*
 * Multimap whose value collection for each key is a new ArrayList sized by expectedValuesPerKey.
 * Custom serialization rebuilds the map entry by entry.
 */
package com.ixvonix.lib;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Multimap that stores the values of each key in an {@code ArrayList}.
 */
public final class ArrayListMultimapImpl<K, V> extends com.google.common.collect.a<Object, Object> {

  /**
   * Transient, so it is not written out, and readObject sets it back to 3.
   */
  public transient int expectedValuesPerKey;

  private static final long serialVersionUID = 0;

  @Override
  public final Collection<Object> h() {
    return new ArrayList<>(expectedValuesPerKey);
  }

  private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
    objectInputStream.defaultReadObject();
    // Must be set before any get below creates a key's list, since h() sizes new lists from it.
    expectedValuesPerKey = 3;
    // readObject expects a key count, then for each key the key, its value count and that many
    // values; what writeObject writes must follow this order.
    int readInt = objectInputStream.readInt();
    l(new EntryMap<>());
    for (int i = 0; i < readInt; i++) {
      Collection collection = ((KeyedMultimap) this).get(objectInputStream.readObject());
      int readInt2 = objectInputStream.readInt();
      for (int i2 = 0; i2 < readInt2; i2++) {
        collection.add(objectInputStream.readObject());
      }
    }
  }

  private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
    objectOutputStream.defaultWriteObject();
    com.google.common.collect.p.b(this, objectOutputStream);
  }

  public ArrayListMultimapImpl() {
    super(new EntryMap<>(12));
    ArgumentChecks.checkNotNegative(3, "expectedValuesPerKey");
    this.expectedValuesPerKey = 3;
  }
}
