package app.network.json;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Collects request fields in a map and turns them into a JSON request body.
 */
public class JsonBodyBuilder {

    public final HashMap<String, Object> params = new HashMap<>();

    public static JsonBodyBuilder create() {
        return new JsonBodyBuilder();
    }

    public JsonBodyBuilder putAll(Map<String, ?> values) {
        params.putAll(values);
        return this;
    }

    public RequestBody build() {
        return RequestBody.create(JsonRequestBodyConverter.mediaType, JSON.toJSONBytes(params));
    }
}
