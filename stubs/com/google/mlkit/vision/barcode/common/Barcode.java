// Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning needs Play services and native code): only what this app reads.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Rect;

import androidx.annotation.Nullable;

/** One decoded code: its text and where it was found in the analysed image. */
public class Barcode {

    @Nullable
    private final String rawValue;
    @Nullable
    private final String displayValue;
    @Nullable
    private final Rect boundingBox;

    public Barcode(@Nullable String rawValue, @Nullable Rect boundingBox) {
        this(rawValue, rawValue, boundingBox);
    }

    public Barcode(@Nullable String rawValue, @Nullable String displayValue, @Nullable Rect boundingBox) {
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.boundingBox = boundingBox;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    @Nullable
    public Rect getBoundingBox() {
        return boundingBox;
    }
}
