/*
 * Abstract data-binding base for the feedback form layout. The generated Impl finds each view and
 * passes it to the constructor, which stores it in a public final field, so the screen reads
 * fields instead of looking views up. ViewDataBinding gets the component, root view and local
 * field count first.
 */
package com.valralix.mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.TitleView;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    /**
     * Parameters follow the Impl's casts (the layout ids in alphabetical order); the fields carry
     * the names the feedback screen reads.
     */
    public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSubmit
        , ImageView cbComplain
        , ImageView cbSuggest
        , EditText edtFeedback
        , EditText edtPhone
        , ScrollView scroll
        , TitleView title
        , TextView tvAppointment
        , TextView tvComplainDesc
        , TextView tvFeedbackDesc
        , TextView tvFeedbackNumber
        , TextView tvOrder
        , TextView tvStation
        , TextView tvStationDesc
        , TextView tvSuggestDesc
        , TextView tvSuggestTypeDesc
        ) {
        // Java requires the super call first, so the base class holds the component and root view
        // before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        // Several fields differ from their layout ids: cbComplain and cbSuggest become ivComplain
        // and ivSuggest, edtPhone becomes edtContact, scroll becomes scrollView, title becomes
        // titleView, tvComplainDesc becomes tvComplain, tvFeedbackNumber becomes tvCount and
        // tvSuggestDesc becomes tvSuggest, so searching by layout id will not find these fields.
        this.ivComplain = cbComplain;
        this.ivSuggest = cbSuggest;
        this.edtFeedback = edtFeedback;
        this.edtContact = edtPhone;
        this.scrollView = scroll;
        this.titleView = title;
        this.tvAppointment = tvAppointment;
        this.tvComplain = tvComplainDesc;
        this.tvFeedbackDesc = tvFeedbackDesc;
        this.tvCount = tvFeedbackNumber;
        this.tvOrder = tvOrder;
        this.tvStation = tvStation;
        this.tvStationDesc = tvStationDesc;
        this.tvSuggest = tvSuggestDesc;
        this.tvSuggestTypeDesc = tvSuggestTypeDesc;
    }

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final ImageView ivComplain;

    @NonNull
    public final ImageView ivSuggest;

    @NonNull
    public final EditText edtFeedback;

    @NonNull
    public final EditText edtContact;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvAppointment;

    @NonNull
    public final TextView tvComplain;

    @NonNull
    public final TextView tvFeedbackDesc;

    /**
     * Holds the layout's tvFeedbackNumber view.
     */
    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvStation;

    @NonNull
    public final TextView tvStationDesc;

    @NonNull
    public final TextView tvSuggest;

    @NonNull
    public final TextView tvSuggestTypeDesc;
}
