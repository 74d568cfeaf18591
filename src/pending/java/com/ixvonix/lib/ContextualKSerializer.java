package com.ixvonix.lib;

import java.util.List;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

// Представляем класс ContextualKSerializer для контекстной сериализации.
public final class ContextualKSerializer<T> implements KSerializer<T> {
    /**
     * fallbackSerializer is used only when the lookup on kClass and serializers returns null. If
     * both are null, serializing and deserializing fail.
     */
    @NotNull
    public final KClass<T> kClass;
    @Nullable
    public final KSerializer<T> fallbackSerializer;
    @NotNull
    public final List<KSerializer<?>> serializers;
    /**
     * Every instance reports kind Contextual under the fixed name
     * kotlinx.serialization.ContextualSerializer.
     */
    @NotNull
    public final ContextualDescriptor descriptor;

    // Переопределяем метод десериализации объекта T
    @Override
    @NotNull
    public final T deserialize(@NotNull Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Ищем контекстный сериализатор класса T, иначе берем резервный сериализатор
        KSerializer serializer = decoder.a().U(this.kClass, this.serializers);
        // With no serializer found, throwSerializerNotFound reports kClass. The throw null ends
        // the branch either way, so serializer is non-null below.
        if (serializer == null) {
            serializer = this.fallbackSerializer;
            if (serializer == null) {
                AppLog.throwSerializerNotFound(this.kClass);
                throw null;
            }
        }
        // Декодируем объект T
        Object value = decoder.s(serializer);
        return (T) value;
    }

    // Переопределяем метод получения дескриптора сериализации
    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    // Переопределяем метод сериализации объекта T
    @Override
    public final void serialize(@NotNull Encoder encoder, @NotNull T value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Ищем контекстный сериализатор класса T, иначе берем резервный сериализатор
        KSerializer serializer = encoder.a().U(this.kClass, this.serializers);
        // Same resolution order as deserialize. Encoding and decoding choose the same serializer
        // whenever the lookup returns the same result.
        if (serializer == null) {
            serializer = this.fallbackSerializer;
            if (serializer == null) {
                AppLog.throwSerializerNotFound(this.kClass);
                throw null;
            }
        }
        // Сериализуем объект T
        encoder.v(serializer, value);
    }

    /**
     * This constructor always sets fallbackSerializer to null, so an empty lookup always reaches
     * throwSerializerNotFound. The cast of serializableClass to KClass<T> is unchecked.
     */
    public ContextualKSerializer(@NotNull KClassImpl serializableClass, @NotNull KSerializer[] typeArgumentsSerializers) {
        // Инициализируем свойства kClass, fallbackSerializer и serializers
        this.kClass = (KClass<T>) serializableClass;
        this.fallbackSerializer = null;
        // An empty typeArgumentsSerializers array gives an empty list.
        this.serializers = ArraysKt.asList(typeArgumentsSerializers);
        // Строим базовый дескриптор с именем ContextualSerializer
        SerialDescriptorBase baseDescriptor = AppLog.buildDescriptor("kotlinx.serialization.ContextualSerializer", DescriptorKind.Contextual.INSTANCE, new SerialDescriptor[0], new DescriptorBuilder((ContextualKSerializer<Object>) this));
        // Инициализируем дескриптор класса T
        this.descriptor = new ContextualDescriptor(baseDescriptor, serializableClass);
    }
}
