package com.valralix.bsm.common.model;

import androidx.annotation.Keep;

/**
 * Envelope of the plate query: code 200 carries the bound plate number as data, 1011 means no
 * plate is bound; any other code comes with a message to show.
 */
@Keep
public class PlateNumberInfoBean extends CommonBean {
    /**
     * The bound plate number, or null when data is absent.
     */
    @Override
    public String getData() {
        Object data = super.getData();
        return data == null ? null : data.toString();
    }
}
