/*
 * Holds direct references to the ten views of the bind-plate layout: eight plate character boxes,
 * a confirm text and a plate keyboard view. A subclass finds these views in the inflated tree and
 * passes them to the constructor. The constructor stores each view in a final field, so the screen
 * reads them without any lookup. The fields cannot change once the constructor returns.
 */
package com.valralix.bsm.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_bind_plate that its screen reads.
 */
public abstract class ActivityBindPlateBinding extends ViewDataBinding {
    /**
     * plateChar1 through plateChar8 take the constructor's parameters in the same order. Swapping
     * two of those parameters would swap which box each field refers to.
     */
    @NonNull
    public final com.valralix.bsm.common.ui.view.NumberplateEditText plateChar1;

    @NonNull
    public final com.valralix.bsm.common.ui.view.NumberplateEditText plateChar2;

    @NonNull
    public final com.valralix.bsm.common.ui.view.NumberplateEditText plateChar3;

    @NonNull
    public final com.valralix.bsm.common.ui.view.NumberplateEditText plateChar4;

    @NonNull
    public final com.valralix.bsm.common.ui.view.NumberplateEditText plateChar5;

    @NonNull
    public final com.valralix.bsm.common.ui.view.NumberplateEditText plateChar6;

    @NonNull
    public final com.valralix.bsm.common.ui.view.NumberplateEditText plateChar7;

    @NonNull
    public final com.valralix.bsm.common.ui.view.NumberplateEditText plateChar8;

    @NonNull
    public final android.widget.TextView tvConfirm;

    @NonNull
    public final com.valralix.bsm.common.ui.view.PlateNumberView plateKeyboard;

    /**
     * The parameter order must match the order in which the subclass casts its found views.
     * _localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    public ActivityBindPlateBinding(Object _bindingComponent, View _root, int _localFieldCount, com.valralix.bsm.common.ui.view.NumberplateEditText plateChar1, com.valralix.bsm.common.ui.view.NumberplateEditText plateChar2, com.valralix.bsm.common.ui.view.NumberplateEditText plateChar3, com.valralix.bsm.common.ui.view.NumberplateEditText plateChar4, com.valralix.bsm.common.ui.view.NumberplateEditText plateChar5, com.valralix.bsm.common.ui.view.NumberplateEditText plateChar6, com.valralix.bsm.common.ui.view.NumberplateEditText plateChar7, com.valralix.bsm.common.ui.view.NumberplateEditText plateChar8, android.widget.TextView tvConfirm, com.valralix.bsm.common.ui.view.PlateNumberView plateKeyboard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plateChar1 = plateChar1;
        this.plateChar2 = plateChar2;
        this.plateChar3 = plateChar3;
        this.plateChar4 = plateChar4;
        this.plateChar5 = plateChar5;
        this.plateChar6 = plateChar6;
        this.plateChar7 = plateChar7;
        this.plateChar8 = plateChar8;
        this.tvConfirm = tvConfirm;
        this.plateKeyboard = plateKeyboard;
    }
}
