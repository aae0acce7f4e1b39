package com.valralix.wallet.model;

import androidx.annotation.Keep;
import java.util.List;
import java.util.Map;

/**
 * A statement query: the query map (account, type, dates, page) and the statement item codes
 * sent beside it.
 */
@Keep
public class ParametersBean {
    private Map<String, Object> map;
    private List<String> list;

    public ParametersBean(Map<String, Object> map, List<String> list) {
        this.map = map;
        this.list = list;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
