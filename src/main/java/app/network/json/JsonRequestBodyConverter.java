/*
 * Serializes any outgoing value to JSON bytes with fastjson and wraps them in an OkHttp request
 * body labelled as UTF-8 JSON.
 */
package app.network.json;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class JsonRequestBodyConverter<T> implements Converter {

    public static final MediaType mediaType = MediaType.get("application/json; charset=UTF-8");

    @Override
    public Object convert(Object value) {
        byte[] content = JSON.toJSONBytes(value);

        return RequestBody.create(mediaType, content);
    }
}
