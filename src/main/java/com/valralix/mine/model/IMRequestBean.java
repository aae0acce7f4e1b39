/*
 * Bundles a user id, a name and an optional file. The constructors are the only place the fields
 * are set and there are no setters, so the values are fixed after construction.
 */
package com.valralix.mine.model;

import androidx.annotation.Keep;

import java.io.File;

@Keep
public class IMRequestBean {
    private String userid;
    private String name;
    private File file;

    public IMRequestBean(String userid, String name, File file) {
        this.userid = userid;
        this.name = name;
        this.file = file;
    }

    /**
     * Leaves file null, so getFile returns null for requests built this way.
     */
    public IMRequestBean(String userid, String name) {
        this.userid = userid;
        this.name = name;
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return name;
    }

    public String getUserid() {
        return userid;
    }
}
