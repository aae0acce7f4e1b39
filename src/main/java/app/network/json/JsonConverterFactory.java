package app.network.json;

import com.amap.api.col._3l.v0_2;

import d7.d0_2;
import d7.g0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import u7.f_2;
import u7.z_2;

/**
 * Both conversion directions come from this one factory, so every endpoint built with it uses
 * these converters.
 */
public class JsonConverterFactory extends f_2.a_2 {

    /**
     * Type and annotations are ignored; every request body is encoded by the same JSON converter.
     */
    @Override
    public f_2<?, d0_2> requestBodyConverter(Type type,
                                              Annotation[] parameterAnnotations,
                                              Annotation[] methodAnnotations,
                                              z_2 retrofit) {
        return new JsonRequestBodyConverter<>();
    }

    /**
     * The declared return type is passed on so the response converter knows what to build.
     */
    @Override
    public f_2<g0_2, ?> responseBodyConverter(Type type,
                                               Annotation[] annotations,
                                               z_2 retrofit) {
        return new v0_2(type);
    }

}
