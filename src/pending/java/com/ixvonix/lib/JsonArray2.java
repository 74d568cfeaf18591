/*
 * A JSON array element backed by an ArrayList: iteration, equals and hashCode all follow that
 * list, and the scalar getters work only when there is exactly one element, which they delegate
 * to.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArray2
extends JsonElement
implements Iterable<JsonElement> {
    public final ArrayList<JsonElement> elements = new ArrayList();

    @Override
    public int getAsInt() {
        return this.getSingleElement().getAsInt();
    }

    @Override
    public String getAsString() {
        return this.getSingleElement().getAsString();
    }

    @Override
    public boolean equals(Object object) {
        return object == this || object instanceof JsonArray2 && ((JsonArray2)object).elements.equals(this.elements);
    }

    @Override
    public int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public Iterator<JsonElement> iterator() {
        return this.elements.iterator();
    }

    public final JsonElement getSingleElement() {
        int size = this.elements.size();
        if (size == 1) {
            return this.elements.get(0);
        }
        // Any size other than 1 throws, so an empty array reports size 0 and a pair reports size
        // 2.
        throw new IllegalStateException(StringFormatter.concat("Array must have size 1, but has size ", size));
    }
}
