/*
 * Plugs JSON handling into Retrofit. Every request body goes to JsonRequestBodyConverter, whatever
 * its declared type or annotations. Every response body goes to JsonResponseBodyConverter, which
 * is given the target type it must produce.
 */
package app.network.json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                              Annotation[] parameterAnnotations,
                                              Annotation[] methodAnnotations,
                                              Retrofit retrofit) {
        // Type and annotations are ignored here. Retrofit uses the first factory that returns a
        // converter, so this factory claims every request body.
        return new JsonRequestBodyConverter<>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                               Annotation[] annotations,
                                               Retrofit retrofit) {
        return new JsonResponseBodyConverter<>(type);
    }

}
