// Replaces com.github.aurae.retrofit2.LoganSquareConverterFactory (retrofit2-logansquare, not served here):
// a Retrofit converter factory that reads response bodies and writes request bodies with LoganSquare.
package com.github.aurae.retrofit2;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class LoganSquareConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    public LoganSquareConverterFactory() {
    }

    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    /** Shortened name of {@link #create()} used by some callers. */
    public static LoganSquareConverterFactory a() {
        return create();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type instanceof Class) {
            Class<?> cls = (Class<?>) type;
            if (cls == String.class) {
                return ResponseBody::string;
            }
            return body -> parse(body, in -> LoganSquare.parse(in, cls));
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Type raw = pt.getRawType();
            Type[] args = pt.getActualTypeArguments();
            if (raw == List.class && args[0] instanceof Class) {
                Class<?> item = (Class<?>) args[0];
                return body -> parse(body, in -> LoganSquare.parseList(in, item));
            }
            if (raw == Map.class && args[0] == String.class && args[1] instanceof Class) {
                Class<?> value = (Class<?>) args[1];
                return body -> parse(body, in -> LoganSquare.parseMap(in, value));
            }
            // Any other generic type (such as ResultData<T>) goes through LoganSquare's mapper for
            // the parameterized type.
            com.bluelinelabs.logansquare.ParameterizedType<?> mapped = loganSquareType(pt);
            return body -> parse(body, in -> LoganSquare.parse(in, mapped));
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type instanceof Class || type instanceof ParameterizedType) {
            return value -> RequestBody.create(serialize(value), MEDIA_TYPE);
        }
        return null;
    }

    /** LoganSquare's own ParameterizedType for a reflected type (its concrete subclass is package-private). */
    private static com.bluelinelabs.logansquare.ParameterizedType<?> loganSquareType(Type type) {
        try {
            java.lang.reflect.Constructor<?> constructor = Class.forName(
                    "com.bluelinelabs.logansquare.ParameterizedType$ConcreteParameterizedType").getDeclaredConstructor(Type.class);
            constructor.setAccessible(true);
            return (com.bluelinelabs.logansquare.ParameterizedType<?>) constructor.newInstance(type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No LoganSquare type for " + type, e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String serialize(Object value) throws IOException {
        if (value instanceof List) {
            List list = (List) value;
            if (list.isEmpty()) {
                return "[]";
            }
            return LoganSquare.serialize(list, (Class) list.get(0).getClass());
        }
        if (value instanceof Map) {
            Map map = (Map) value;
            if (map.isEmpty()) {
                return "{}";
            }
            return LoganSquare.serialize(map, (Class) map.values().iterator().next().getClass());
        }
        return LoganSquare.serialize(value);
    }

    private interface Parser {
        Object parse(InputStream in) throws IOException;
    }

    private static Object parse(ResponseBody body, Parser parser) throws IOException {
        try (ResponseBody b = body; InputStream in = b.byteStream()) {
            return parser.parse(in);
        }
    }
}
