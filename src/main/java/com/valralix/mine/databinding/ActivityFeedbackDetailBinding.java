/*
 * Abstract data-binding base for the feedback detail layout. The generated Impl passes sixteen
 * views, and the constructor keeps ten of them in public final fields under the names the detail
 * screen reads.
 */
package com.valralix.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.TitleView;

public abstract class ActivityFeedbackDetailBinding extends ViewDataBinding {

    /**
     * Parameters follow the Impl's casts (the layout ids in alphabetical order); the fields carry
     * the names the detail screen reads. The caption views are accepted but not kept.
     */
    public ActivityFeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cbComplain
        , ImageView cbSuggest
        , TitleView title
        , TextView tvAppointment
        , TextView tvAppointmentDesc
        , TextView tvComplainDesc
        , TextView tvFeedback
        , TextView tvFeedbackDesc
        , TextView tvOrder
        , TextView tvOrderDesc
        , TextView tvPhone
        , TextView tvPhoneDesc
        , TextView tvStation
        , TextView tvStationDesc
        , TextView tvSuggestDesc
        , TextView tvSuggestTypeDesc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The complain image becomes ivType1 and the suggest image becomes ivType0. No field is
        // kept for title, tvAppointmentDesc, tvComplainDesc, tvOrderDesc, tvPhoneDesc or
        // tvSuggestDesc.
        this.ivType1 = cbComplain;
        this.ivType0 = cbSuggest;
        // The value views are renamed: tvAppointment to tvBookOrderNo, tvFeedback to
        // tvFeedbackContent, tvOrder to tvInRecordOrderNo, tvPhone to tvContactInfo and tvStation
        // to tvStationName.
        this.tvBookOrderNo = tvAppointment;
        this.tvFeedbackContent = tvFeedback;
        this.tvFeedbackDesc = tvFeedbackDesc;
        this.tvInRecordOrderNo = tvOrder;
        this.tvContactInfo = tvPhone;
        this.tvStationName = tvStation;
        this.tvStationDesc = tvStationDesc;
        this.tvSuggestTypeDesc = tvSuggestTypeDesc;
    }

    @NonNull
    public final ImageView ivType1;

    @NonNull
    public final ImageView ivType0;

    @NonNull
    public final TextView tvBookOrderNo;

    @NonNull
    public final TextView tvFeedbackContent;

    @NonNull
    public final TextView tvFeedbackDesc;

    @NonNull
    public final TextView tvInRecordOrderNo;

    @NonNull
    public final TextView tvContactInfo;

    @NonNull
    public final TextView tvStationName;

    @NonNull
    public final TextView tvStationDesc;

    @NonNull
    public final TextView tvSuggestTypeDesc;
}
