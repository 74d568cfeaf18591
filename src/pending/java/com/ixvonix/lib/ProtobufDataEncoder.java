/*
 * Writes objects in protobuf wire format to an OutputStream. encodeObject picks the encoding by
 * value type: strings and byte arrays as length-delimited fields, doubles and floats as
 * little-endian fixed64 and fixed32, other numbers, booleans and enums as varints, collections as
 * repeated fields and maps as repeated entries. Any other type goes to a registered object
 * encoder, then a value encoder, then the fallback. Field numbers come from each field's
 * ProtobufConfig property, and a field without one throws FieldEncodingException once it is
 * actually written.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public final class ProtobufDataEncoder implements EncoderContext {
    /**
     * Not final because encodeWithEncoder swaps in a counting stream during its measuring pass.
     */
    public OutputStream output;
    public final Map<Class<?>, ScalarEncoder<?>> valueEncoders;
    public final Map<Class<?>, TypedAdapter<?>> objectEncoders;
    public final TypedAdapter<Object> fallbackEncoder;
    /**
     * Encoder handed to encodeWithEncoder for each map entry, so every entry is written as its own
     * nested message.
     */
    public static final MapEntryEncoder NULL_CONTEXT = new MapEntryEncoder();

    /**
     * One context shared by all value-encoder calls; its fields are overwritten each time, so one
     * value encoder must finish before another starts.
     */
    public final SingleValueContext objectEncoder = new SingleValueContext(this);

    public ProtobufDataEncoder(final ByteArrayOutputStream output, final Map<Class<?>, TypedAdapter<?>> objectEncoders, final Map<Class<?>, ScalarEncoder<?>> valueEncoders, final TypedAdapter<Object> fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Example: a config with tag 3 returns 3; callers shift it left by 3 and add the wire type, so
     * a string field gets the key (3 << 3) | 2 = 26.
     */
    public static int fieldNumber(final FieldInfo field) {
        final ProtobufConfig annotation = (ProtobufConfig) field.properties.get(ProtobufConfig.class);
        if (annotation != null) {
            ProtobufConfigBuilder.Config protobuf = (ProtobufConfigBuilder.Config) annotation;
            return protobuf.tag;
        }
        throw new FieldEncodingException("Field has no @Protobuf config");
    }

    @Override
    @NonNull
    public EncoderContext addInt(@NonNull final FieldInfo field, final int value) throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    @Override
    @NonNull
    public EncoderContext addDouble(@NonNull final FieldInfo field, final double value) throws IOException {
        encodeDouble(field, value, true);
        return this;
    }

    @Override
    @NonNull
    public EncoderContext addObject(@NonNull final FieldInfo field, @Nullable final Object value) throws IOException {
        encodeObject(field, value, true);
        return this;
    }

    @Override
    @NonNull
    public EncoderContext addBoolean(@NonNull final FieldInfo field, final boolean value) throws IOException {
        encodeInt(field, value ? 1 : 0, true);
        return this;
    }

    @Override
    @NonNull
    public EncoderContext addLong(@NonNull final FieldInfo field, final long value) throws IOException {
        if (value == 0) {
            return this; // noop
        }
        final ProtobufConfig annotation = (ProtobufConfig) field.properties.get(ProtobufConfig.class);
        if (annotation != null) {
            ProtobufConfigBuilder.Config protobuf = (ProtobufConfigBuilder.Config) annotation;
            // The low three bits of tag << 3 stay zero, which is wire type 0, a varint.
            writeVarInt32(protobuf.tag << 3);
            writeVarInt64(value);
            return this;
        }
        throw new FieldEncodingException("Field has no @Protobuf config");
    }

    public ProtobufDataEncoder encodeObject(@NonNull final FieldInfo field, @Nullable final Object value, final boolean skipDefault) throws IOException {
        if (value == null) {
            return this;
        }
        if (value instanceof CharSequence) {
            final CharSequence charSequence = (CharSequence) value;
            // Empty strings are omitted only when skipDefault is set; inside collections they are
            // still written so every element keeps its entry.
            if (skipDefault && charSequence.length() == 0) {
                return this;
            }
            writeVarInt32((fieldNumber(field) << 3) | 2); // Wiretype.LENGTH_DELIMITED
            // The length is the UTF-8 byte count, not the char count; for example "é" is one char
            // but two bytes.
            byte[] encoded = charSequence.toString().getBytes(UTF_8);
            writeVarInt32(encoded.length);
            output.write(encoded);
            return this;
        }
        if (value instanceof Collection) {
            final Collection<?> c = (Collection<?>) value;
            for (final Object o : c) {
                // Elements use skipDefault false so zeros and empty strings still produce one
                // entry each.
                encodeObject(field, o, false);
            }
            return this;
        }
        if (value instanceof Map) {
            final Map<?, ?> map = (Map<?, ?>) value;
            for (final Map.Entry<?, ?> entry : map.entrySet()) {
                // Each entry becomes a separate length-delimited message under the same field
                // number.
                encodeWithEncoder(NULL_CONTEXT, field, entry, false);
            }
            return this;
        }
        // Double and Float are tested before the generic Number branch, which would otherwise
        // varint-encode their truncated long value.
        if (value instanceof Double) {
            final double doubleValue = (double) value;
            encodeDouble(field, doubleValue, skipDefault);
            return this;
        }
        if (value instanceof Float) {
            final float floatValue = (float) value;
            if (skipDefault && floatValue == 0) {
                return this;
            }
            writeVarInt32(
                    (fieldNumber(field) << 3)
                            | 5); // Wiretype.FIXED32
            output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return this;
        }
        if (value instanceof Number) {
            // Integer, Long and other Number types convert through longValue; a negative value
            // takes the full ten-byte varint.
            final long longValue = ((Number) value).longValue();
            if (skipDefault && longValue == 0) {
                return this;
            }
            final ProtobufConfig annotation = (ProtobufConfig) field.properties.get(ProtobufConfig.class);
            if (annotation != null) {
                ProtobufConfigBuilder.Config protobuf = (ProtobufConfigBuilder.Config) annotation;
                writeVarInt32(protobuf.tag << 3);
                writeVarInt64(longValue);
                return this;
            }
            throw new FieldEncodingException("Field has no @Protobuf config");
        }
        if (value instanceof Boolean) {
            final boolean boolValue = (boolean) value;
            encodeInt(field, boolValue ? 1 : 0, skipDefault);
            return this;
        }
        if (value instanceof byte[]) {
            final byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
                return this;
            }
            writeVarInt32((fieldNumber(field) << 3) | 2); // Wiretype.LENGTH_DELIMITED
            writeVarInt32(bytes.length);
            output.write(bytes);
            return this;
        }
        // Lookups use the exact runtime class, so a subclass of a registered type does not match
        // and falls through to the later checks.
        final TypedAdapter<?> objectEncoder = objectEncoders.get(value.getClass());
        if (objectEncoder != null) {
            encodeWithEncoder(objectEncoder, field, value, skipDefault);
            return this;
        }
        final ScalarEncoder valueEncoder = valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            final SingleValueContext context = this.objectEncoder;
            context.encoded = false;
            context.field = field;
            context.skipDefault = skipDefault;
            valueEncoder.encode(value, context);
            return this;
        }
        // Enums use their declared number when they provide one, otherwise their ordinal, and skip
        // zero whatever skipDefault says.
        if (value instanceof NumberedEnum) {
            encodeInt(field, ((NumberedEnum) value).getNumber(), true);
            return this;
        }
        if (value instanceof Enum) {
            encodeInt(field, ((Enum<?>) value).ordinal(), true);
            return this;
        }
        // Anything not matched above goes to the fallback encoder as a nested message.
        encodeWithEncoder(fallbackEncoder, field, value, skipDefault);
        return this;
    }

    public void encodeDouble(@NonNull FieldInfo field, double value, boolean skipDefault) throws IOException {
        // Zero here includes -0.0, because -0.0 == 0 is true in Java.
        if (skipDefault && value == 0) {
            return;
        }
        writeVarInt32((fieldNumber(field) << 3) | 1); // Wiretype.FIXED64
        output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    public void encodeInt(@NonNull FieldInfo field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        final ProtobufConfig annotation = (ProtobufConfig) field.properties.get(ProtobufConfig.class);
        if (annotation != null) {
            ProtobufConfigBuilder.Config protobuf = (ProtobufConfigBuilder.Config) annotation;
            writeVarInt32(protobuf.tag << 3);
            writeVarInt32(value);
            return;
        }
        throw new FieldEncodingException("Field has no @Protobuf config");
    }

    // Encodes once into a counting stream to learn the length, then writes the length prefix and the payload.
    public void encodeWithEncoder(TypedAdapter encoder, FieldInfo field, Object value, boolean skipDefault) throws IOException {
        long size = 0;
        try (final LengthCountingStream counterStream = new LengthCountingStream()) {
            OutputStream previous = this.output;
            this.output = counterStream;
            try {
                // The encoder must produce the same bytes on both passes; output is restored in
                // finally so a throwing encoder does not leave the counter installed.
                encoder.encode(value, this);
            } finally {
                this.output = previous;
            }
            size = counterStream.length;
        }
        // A nested message that writes no bytes is skipped when skipDefault is set; otherwise a
        // field of length 0 is still emitted.
        if (skipDefault && size == 0) {
            return;
        }
        writeVarInt32((fieldNumber(field) << 3) | 2); // Wiretype.LENGTH_DELIMITED
        writeVarInt64(size);
        encoder.encode(value, this);
    }

    // the type of `int` indicates that this parameter should be treated as unsigned, e.g. a hash or a length.
    public void writeVarInt32(int value) throws IOException {
        // The int widens to long with sign extension, but >>>= shifts the int without sign, so a
        // negative int ends after five bytes; for example -1 gives FF FF FF FF 0F.
        while ((value & ~0x7FL) != 0) {
            // this saves 7 bits of actual value, and indicates 1 byte following
            output.write(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        // last byte, written without the continuation bit
        output.write((int) value & 0x7F);
    }

    /**
     * Same scheme for 64 bits, low seven bits first; for example 300 is written as AC 02, since
     * 300 = 2 * 128 + 44 and 44 | 0x80 = 0xAC.
     */
    public void writeVarInt64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            output.write(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        output.write((int) value & 0x7F);
    }

    public static final FieldInfo KEY_DESCRIPTOR;
    public static final FieldInfo VALUE_DESCRIPTOR;

    static {
        // Descriptors for a map entry's key and value, with field numbers 1 and 2.
        FieldInfo.Builder keyBuilder = new FieldInfo.Builder("key");
        ProtobufConfigBuilder keyConfig = new ProtobufConfigBuilder();
        keyConfig.tag = 1;
        KEY_DESCRIPTOR = FieldInfoFactory.withConfig(keyConfig, keyBuilder);
        FieldInfo.Builder valueBuilder = new FieldInfo.Builder("value");
        ProtobufConfigBuilder valueConfig = new ProtobufConfigBuilder();
        valueConfig.tag = 2;
        VALUE_DESCRIPTOR = FieldInfoFactory.withConfig(valueConfig, valueBuilder);
    }
}
