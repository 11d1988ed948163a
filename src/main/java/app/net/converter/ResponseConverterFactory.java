package app.net.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every reply body to a ResponseConverter for the method's declared return type
 * (BaseDataBean&lt;T&gt;), which decrypts it and parses it. ApiClient takes one from
 * FACTORY.create().
 */
public final class ResponseConverterFactory extends Converter.Factory {

    public static final Factory FACTORY = new Factory();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseConverter<>(type);
    }

    public static final class Factory {
        public ResponseConverterFactory create() {
            return new ResponseConverterFactory();
        }
    }
}
