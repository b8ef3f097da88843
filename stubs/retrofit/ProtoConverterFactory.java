// Stand-in for Retrofit 2.0.0-beta2's converter-protobuf (not served by Maven Central): reads a reply body into the
// protobuf message type the call returns (its static parseFrom) and writes a message as application/x-protobuf.
package retrofit;

import com.google.protobuf.MessageLite;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class ProtoConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/x-protobuf");

    public static ProtoConverterFactory create() {
        return new ProtoConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        if (!(type instanceof Class) || !MessageLite.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        final Method parseFrom;
        try {
            parseFrom = ((Class<?>) type).getMethod("parseFrom", InputStream.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                try (InputStream in = body.byteStream()) {
                    return parseFrom.invoke(null, in);
                } catch (ReflectiveOperationException e) {
                    throw new IOException(e);
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        if (!(type instanceof Class) || !MessageLite.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return new Converter<MessageLite, RequestBody>() {
            @Override
            public RequestBody convert(MessageLite value) {
                return RequestBody.create(MEDIA_TYPE, value.toByteArray());
            }
        };
    }
}
