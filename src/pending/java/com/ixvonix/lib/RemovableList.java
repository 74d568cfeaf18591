package com.ixvonix.lib;

import java.util.AbstractList;

// Routes the List methods remove(int) and size() to the abstract removeAt and count.
public abstract class RemovableList<E> extends AbstractList<E> implements MutableElementList {
    /**
     * Final, so subclasses change removal and size only through removeAt and count.
     */
    @Override
    public final E remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return count();
    }

    public abstract int count();

    public abstract E removeAt(int i);
}
