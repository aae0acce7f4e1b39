package com.valralix.mine.model;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the chat list. itemType picks the layout: 1 time stamp, 2/3 text from the
 * user/service, 4/5 image, 6/7 location. message holds the text, or the image URL for image
 * and location rows; createTime is epoch ms. getItemType is the multi-type adapter's entity
 * method.
 */
@Keep
public class IMBean implements MultiItemEntity {
    private int itemType;
    private String message;
    private long createTime;
    private String adName;
    private String address;

    public IMBean() {
    }

    public IMBean(int itemType, String message, long createTime) {
        this.itemType = itemType;
        this.message = message;
        this.createTime = createTime;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
