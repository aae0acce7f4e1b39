/*
 * Empty type with no fields or methods, marked @Keep.
 */
package com.valralix.bsm.model;

import androidx.annotation.Keep;

@Keep
public class DownloadApkBean {
}
