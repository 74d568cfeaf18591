package com.ixvonix.lib;

/**
 * Represents a Json Object (in other words a map from strings to elements).
 */
public final class JsonObject2 extends JsonTreeElement {

    public final OrderedTreeMap<String, JsonTreeElement> content = new OrderedTreeMap<>(false);

    /**
     * Two objects are equal when their contents are equal. hashCode uses the same content, so
     * equal objects hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj == this) ||
                (obj instanceof JsonObject2 && ((JsonObject2) obj).content.equals(content));
    }

    @Override
    public final int hashCode() {
        return content.hashCode();
    }

    public final JsonTreeElement getChild(String childName) {
        return content.get(childName);
    }
}
