/*
 * Holds direct references to the ten views of the plate input layout: a province box, seven number
 * boxes, a confirm text and a keyboard view. A subclass finds these views in the inflated tree and
 * passes them to the constructor. The constructor stores each view in a final field, so the screen
 * reads them without lookups, and the fields do not change after construction.
 */
package com.valralix.bsm.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_input_plate that its screen reads.
 */
public abstract class ActivityInputPlateBinding extends ViewDataBinding {
    /**
     * etProvince comes first in the constructor, ahead of etNumber1 to etNumber7, and each field
     * takes the parameter of the same name.
     */
    @NonNull
    public final com.valralix.bsm.common.ui.view.NumberplateEditText etProvince;

    @NonNull
    public final com.valralix.bsm.common.ui.view.NumberplateEditText etNumber1;

    @NonNull
    public final com.valralix.bsm.common.ui.view.NumberplateEditText etNumber2;

    @NonNull
    public final com.valralix.bsm.common.ui.view.NumberplateEditText etNumber3;

    @NonNull
    public final com.valralix.bsm.common.ui.view.NumberplateEditText etNumber4;

    @NonNull
    public final com.valralix.bsm.common.ui.view.NumberplateEditText etNumber5;

    @NonNull
    public final com.valralix.bsm.common.ui.view.NumberplateEditText etNumber6;

    @NonNull
    public final com.valralix.bsm.common.ui.view.NumberplateEditText etNumber7;

    @NonNull
    public final android.widget.TextView tvConfirm;

    @NonNull
    public final com.valralix.bsm.common.ui.view.PlateNumberView keyboardView;

    /**
     * The parameter order must match the order in which the subclass casts its found views.
     * _localFieldCount is passed to ViewDataBinding unchanged.
     */
    public ActivityInputPlateBinding(Object _bindingComponent, View _root, int _localFieldCount, com.valralix.bsm.common.ui.view.NumberplateEditText etProvince, com.valralix.bsm.common.ui.view.NumberplateEditText etNumber1, com.valralix.bsm.common.ui.view.NumberplateEditText etNumber2, com.valralix.bsm.common.ui.view.NumberplateEditText etNumber3, com.valralix.bsm.common.ui.view.NumberplateEditText etNumber4, com.valralix.bsm.common.ui.view.NumberplateEditText etNumber5, com.valralix.bsm.common.ui.view.NumberplateEditText etNumber6, com.valralix.bsm.common.ui.view.NumberplateEditText etNumber7, android.widget.TextView tvConfirm, com.valralix.bsm.common.ui.view.PlateNumberView keyboardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etProvince = etProvince;
        this.etNumber1 = etNumber1;
        this.etNumber2 = etNumber2;
        this.etNumber3 = etNumber3;
        this.etNumber4 = etNumber4;
        this.etNumber5 = etNumber5;
        this.etNumber6 = etNumber6;
        this.etNumber7 = etNumber7;
        this.tvConfirm = tvConfirm;
        this.keyboardView = keyboardView;
    }
}
