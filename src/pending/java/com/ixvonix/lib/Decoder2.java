/*
 * Declares a structured decoder in the style of kotlinx.serialization composite decoding, where
 * each primitive, string, inline or nested value is read as one element of a structure. Every
 * element method takes the structure's descriptor plus the element's index. The two
 * serializable-element methods hand nested values to a deserializer and also receive any
 * previously decoded value for that element. endStructure and endDecoding take no element index.
 */
package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Decoder2 {

  /**
   * Gives the number of elements in the collection described by the descriptor.
   */
  int decodeCollectionSize(@NotNull SerialDescriptor descriptor);
  float decodeFloatElement(@NotNull SerialDescriptor descriptor, int index);
  boolean decodeBooleanElement(@NotNull SerialDescriptor descriptor, int index);
  /**
   * Can return null, and previousValue is null when nothing was decoded for this element before.
   */
  @Nullable
  Object decodeSerializableElement(
          @NotNull SerialDescriptor descriptor, int index,
          @NotNull KSerializer deserializer,
          @Nullable Object previousValue);
  @NotNull
  SerializerModule getSerializersModule();
  void endStructure(@NotNull SerialDescriptor descriptor);
  byte decodeByteElement(@NotNull IntDescriptor descriptor, int index);
  @NotNull
  Decoder decodeInlineElement(@NotNull IntDescriptor descriptor, int index);
  long decodeLongElement(@NotNull SerialDescriptor descriptor, int index);
  int decodeElementIndex(@NotNull SerialDescriptor descriptor, int index);
  @NotNull
  String decodeStringElement(@NotNull SerialDescriptor descriptor, int index);
  void endDecoding();
  short decodeShortElement(@NotNull IntDescriptor descriptor, int index);
  double decodeDoubleElement(@NotNull IntDescriptor descriptor, int index);
  <T> T decodeNullableSerializableElement(@NotNull SerialDescriptor descriptor, int index, @NotNull Deserializer<T> deserializer, @Nullable T previousValue);
  char decodeCharElement(@NotNull IntDescriptor descriptor, int index);
}
