package ad.log.core;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A converter factory that uses Gson for request and response bodies.
 */
public class GsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding uses UTF-8.
     */
    public static GsonConverterFactory createDefault() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding uses UTF-8.
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        return new ResponseBodyConverter<>(gson, type);
    }

    @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                    Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new RequestBodyConverter<>(gson, type);
    }

    public final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        public final Gson gson;
        public final Type type;

        public ResponseBodyConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        public final void checkResponseCode(T t) {
            if (t instanceof BaseApiResult) {
                ((BaseApiResult) t).getResponseCode();
            }
        }

        @Override public T convert(ResponseBody value) throws IOException {
            Reader charStream = value.charStream();
            try {
                T t = gson.fromJson(charStream, type);
                checkResponseCode(t);
                return t;
            } finally {
                if (charStream != null) {
                    try {
                        charStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    public final class RequestBodyConverter<T> implements Converter<T, RequestBody> {
        public final MediaType mediaType = MediaType.parse(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        public final Charset charset = StandardCharsets.UTF_8;

        public final Gson gson;
        public final Type type;

        public RequestBodyConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), charset);
            gson.toJson(value, type, writer);
            writer.flush();
            return RequestBody.create(mediaType, buffer.readByteString());
        }
    }
}
