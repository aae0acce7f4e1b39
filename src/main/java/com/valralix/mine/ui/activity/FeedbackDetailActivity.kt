/*
 * Shows one feedback entry, read from the intent extra "extra_feedback", on a read-only detail
 * screen. initView styles the description labels and gives both type icons checkbox drawables.
 * initData then fills in the texts and ticks the icons that match the entry's suggestion type. If
 * the extra is missing or is not a FeedbackItem, the screen keeps its layout defaults.
 */
package com.valralix.mine.ui.activity

import android.view.View
import app.feedback.FeedbackType
import app.feedback.FeedbackTypeStyler
import app.util.SelectorDrawables
import com.valralix.bsm.common.base.BindBaseActivity
import com.valralix.mine.R
import com.valralix.mine.databinding.ActivityFeedbackDetailBinding
import com.valralix.mine.model.FeedbackItem
import com.valralix.mine.ui.viewmodel.FeedbackDetailVm

class FeedbackDetailActivity :BindBaseActivity<ActivityFeedbackDetailBinding, FeedbackDetailVm>() {
    override fun getLayoutId(): Int = R.layout.activity_feedback_detail
    override fun initData() {
        val data = intent.getSerializableExtra("extra_feedback")
        if (data is FeedbackItem) {
            binding.tvFeedbackContent.text = data.suggestion
            binding.tvStationName.text = data.stationName
            // Matches suggestType against each known type's text. An unknown or null type falls
            // back to NONE, which clears both icons.
            val type = FeedbackTypeStyler.feedbackTypes.find {
                data.suggestType == it.text
            } ?: FeedbackType.NONE
            // ivType0 stands for SUGGEST and ivType1 for COMPLAIN. An entry of type ALL ticks both
            // boxes.
            when (type) {
                FeedbackType.SUGGEST -> binding.ivType0.isSelected = true
                FeedbackType.COMPLAIN -> binding.ivType1.isSelected = true
                FeedbackType.ALL -> {
                    binding.ivType1.isSelected = true
                    binding.ivType0.isSelected = true
                }
                else -> {
                    binding.ivType1.isSelected = false
                    binding.ivType0.isSelected = false
                }
            }
            // These fields are written only when non-empty, so a missing value leaves the layout's
            // default text in place.
            if (!data.inRecordOrderNo.isNullOrEmpty()) {
                binding.tvInRecordOrderNo.text = data.inRecordOrderNo
            }
            if (!data.bookOrderNo.isNullOrEmpty()) {
                binding.tvBookOrderNo.text = data.bookOrderNo
            }
            if (!data.contactInfo.isNullOrEmpty()) {
                binding.tvContactInfo.text = data.contactInfo
            }
        }
    }

    fun shouldShowTitle(): Boolean = true
    private fun feedbackStyle() {
        FeedbackTypeStyler.applyFeedbackStyle(
            binding.tvFeedbackDesc,
            binding.tvSuggestTypeDesc,
            binding.tvStationDesc
        )
        binding.ivType1.setImageDrawable(SelectorDrawables.createCheckboxDrawable(128))
        binding.ivType0.setImageDrawable(SelectorDrawables.createCheckboxDrawable(128))
    }

    override fun initView() {
        feedbackStyle()
    }

    override fun onClick(view: View) {

    }
}
