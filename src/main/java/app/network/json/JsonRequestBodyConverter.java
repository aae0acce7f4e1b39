package app.network.json;

import com.alibaba.fastjson.JSON;

import d7.d0_2;
import d7.v_2;

import u7.f_2;

public class JsonRequestBodyConverter<T> implements f_2 {

    /**
     * The declared charset matches the UTF-8 bytes that fastjson's toJSONBytes writes by default.
     */
    public static final v_2 mediaType = v_2.c("application/json; charset=UTF-8");

    @Override
    public Object convert(Object value) {
        byte[] content = JSON.toJSONBytes(value);

        return d0_2.d(mediaType, content);
    }
}
