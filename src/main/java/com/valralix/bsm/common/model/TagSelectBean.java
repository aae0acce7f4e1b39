/*
 * Holds one tag string together with a selected flag that starts false. Both are plain mutable
 * fields, so the tag is kept exactly as given, null included.
 */
package com.valralix.bsm.common.model;

import androidx.annotation.Keep;

@Keep
public class TagSelectBean {

    private boolean Select = false;
    private String tag;

    public TagSelectBean(String tag) {

        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSelect() {
        return Select;
    }

    public void setSelect(boolean select) {
        Select = select;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
