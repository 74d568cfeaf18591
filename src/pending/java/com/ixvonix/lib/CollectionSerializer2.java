/*
 * The base for collection serializers that read into a mutable builder and then turn it into the
 * final collection. Subclasses supply the builder steps (new, size, convert) and the reading of
 * each element. decodeCollection reads through a second decoder obtained for this descriptor,
 * handles indexed elements until the index is -1, ends the structure, and converts the builder.
 */
package com.ixvonix.lib;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionSerializer2<Element, Collection, Builder> implements KSerializer<Collection> {

    @NotNull
    public abstract Iterator<Element> elementIterator(Collection collection);

    public abstract int collectionSize(Collection collection);

    public abstract Builder toBuilder(Collection collection);

    public abstract void readElement(@NotNull Decoder2 decoder, int i, Builder builder, boolean z);

    public abstract Collection toResult(Builder builder);


    public abstract int builderSize(Builder builder);

    public final Object decodeCollection(@NotNull Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Builder builder = newBuilder();
        // Decoder indexes are offset by the builder's starting size, so new elements land after
        // what it already holds, e.g. with size 3, decoder index 0 is read into slot 3.
        int i = builderSize(builder);
        Decoder2 aComposite = decoder.b(getDescriptor());
        aComposite.decodeSequentially();

        int decodeIndex;
        // -1 marks the end of the elements; every other index goes to readElement with the flag
        // set to true.
        while ((decodeIndex = aComposite.decodeElementIndex(getDescriptor())) != -1) {
            readElement(aComposite, decodeIndex + i, builder, true);
        }

        // The structure is ended only after the loop, once every element has been read and before
        // the builder is converted.
        aComposite.endStructure(getDescriptor());
        return toResult(builder);
    }

    public abstract Builder newBuilder();

    @Override
    public Collection deserialize(@NotNull Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return (Collection) decodeCollection(decoder);
    }
}
