/*
 * Encodes an object to JSON text using the encoders and null-handling flag from a shared
 * EncoderConfig. The result goes either into a caller's Writer or into a returned String.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public final class ObjectSerializer implements DataSerializer {
    public final EncoderConfig config;

    public ObjectSerializer(EncoderConfig encoderConfig) {
        this.config = encoderConfig;
    }

    public final String serialize(@NonNull Object outObject) {
        StringWriter stringWriter = new StringWriter();
        // An IOException is caught and dropped, so the returned string holds whatever reached the
        // StringWriter before the failure.
        try {
            writeTo(outObject, stringWriter);
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    public final void writeTo(@NonNull Object outObject, @NonNull Writer writer) throws IOException {
        EncoderConfig encoderConfig = this.config;
        // Each call builds a new context, so no encoding state carries between calls and only the
        // config is shared.
        JsonEncoderContext context = new JsonEncoderContext(writer, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
        context.add(outObject);
        context.finish();
        // Flushing after finish pushes any output still held by jsonWriter into the given writer
        // before returning.
        context.jsonWriter.flush();
    }
}
