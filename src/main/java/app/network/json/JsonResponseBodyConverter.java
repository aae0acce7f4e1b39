package app.network.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Parses a response body with fastjson into the type the API method declares. The server wraps
 * every answer as {code, message, data}: a type that carries data itself (CommonBean and its
 * kind), or a plain Object, gets the whole envelope; any other type gets what data holds.
 */
public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Type type;

    public JsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    private static boolean wantsEnvelope(Type type) {
        Class<?> raw = TypeUtils.getClass(type);
        if (raw == null || raw == Object.class || Map.class.isAssignableFrom(raw)) {
            return true;
        }
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredField("data");
                return true;
            } catch (NoSuchFieldException ignored) {
                // not on this level
            }
        }
        return false;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String text = value.string();
            JSONObject envelope = JSON.parseObject(text);
            if (envelope == null || !envelope.containsKey("data") || wantsEnvelope(type)) {
                return JSON.parseObject(text, type);
            }
            // Nested JSON is parsed again from its text: a cast of a parsed map leaves the
            // elements of a Kotlin bean's list as maps.
            Object data = envelope.get("data");
            if (data instanceof JSON) {
                return JSON.parseObject(((JSON) data).toJSONString(), type);
            }
            return envelope.getObject("data", type);
        } finally {
            value.close();
        }
    }
}
