/*
 * Runs the feedback form: type checkboxes, a feedback text of up to 500 characters, and station,
 * appointment and order fields whose pickers open when FeedbackVm flows deliver data. Four flows
 * are collected by emitter classes that read and write this activity's binding, and click
 * listeners built with an integer index route taps back to the activity. Submit stays disabled
 * until a type, feedback text and a station are present, and buildInput turns the current view
 * state into the request input.
 */
package com.valralix.mine.ui.activity

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.feedback.FeedbackType
import app.feedback.FeedbackTypeStyler.applyFeedbackStyle
import app.feedback.listener.FeedbackClickListener
import app.feedback.listener.ActionClickListener
import app.feedback.listener.FeedbackScrollListener
import keyboard.KeyboardUtils
import app.mine.fetch.FeedbackFetch
import app.util.SelectorDrawables
import com.valralix.bsm.common.base.BindBaseActivity
import com.valralix.bsm.common.ui.view.TitleView
import com.valralix.mine.R
import com.valralix.mine.databinding.ActivityFeedbackBinding
import com.valralix.mine.ui.viewmodel.FeedbackVm
import kotlinx.coroutines.launch

/**
 * 用于意见反馈
 */
class FeedbackActivity : BindBaseActivity<ActivityFeedbackBinding, FeedbackVm>() {

    /**
     * Used both by the input LengthFilter and as the counter's denominator, for example "120/500".
     */
    private val maxLength = 500

    override fun layoutRes(): Int = R.layout.activity_feedback

    /**
     * Each flow gets its own launch because collect suspends until its flow ends, so collecting
     * them in sequence inside one coroutine would block the later flows.
     */
    override fun initData() {
        lifecycleScope.launch {
            viewModel.submitter.flow.collect(StationEmitter(this@FeedbackActivity))
        }
        lifecycleScope.launch {
            // SubmitResultEmitter turns this flow's events into the success or failure dialog.
            viewModel.attachmentUploader.flow.collect(SubmitResultEmitter(this@FeedbackActivity))
        }
        lifecycleScope.launch {
            viewModel.contactRepository.flow.collect(AppointmentEmitter(this@FeedbackActivity))
        }
        lifecycleScope.launch {
            viewModel.imageLoader.flow.collect(OrderEmitter(this@FeedbackActivity))
        }
    }

    override fun initView() {
        applyFeedbackStyle(
            tvs = *arrayOf(
                binding.tvSuggestTypeDesc,
                binding.tvFeedbackDesc,
                binding.tvStationDesc,
            )
        )
        // Submit starts disabled and stays so until updateSubmitState finds the required fields
        // filled.
        setSubmitEnabled(false)
        // 类型
        binding.ivSuggest.setImageDrawable(SelectorDrawables.createCheckboxDrawable())
        binding.ivComplain.setImageDrawable(SelectorDrawables.createCheckboxDrawable())
        // The text and the icon of each type share one listener, so tapping either has the same
        // effect; the integer picks the listener's action.
        val typeListener = FeedbackClickListener(this, 3)
        binding.tvSuggest.setOnClickListener(typeListener)
        binding.ivSuggest.setOnClickListener(typeListener)
        val typeListener2 = ActionClickListener(this, 2)
        binding.tvComplain.setOnClickListener(typeListener2)
        binding.ivComplain.setOnClickListener(typeListener2)
        // 标题
        val titleView: TitleView = binding.titleView
        val listener = FeedbackClickListener(this, 0)
        // The literal is non-empty, so the else branch always runs and the right-hand title text
        // is shown with its listener.
        if (TextUtils.isEmpty("反馈记录")) {
            titleView.tvRight.visibility = View.GONE
        } else {
            titleView.tvRight.text = "反馈记录"
            titleView.tvRight.visibility = View.VISIBLE
            titleView.tvRight.setOnClickListener(listener)
        }
        // 反馈
        binding.edtFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Reads the length from the EditText rather than p0. Exactly 500 characters shows
            // "500/500" in the red color; anything shorter uses black30.
            override fun afterTextChanged(p0: Editable?) {
                val length = binding.edtFeedback.text.length
                binding.tvCount.text = "${length}/$maxLength"
                binding.tvCount.setTextColor(
                    getColor(if (length >= maxLength) R.color.color_ffe34d59 else R.color.black30)
                )
                updateSubmitState()
            }
        })
        // The filter blocks input beyond 500 characters, so the counter never exceeds maxLength.
        binding.edtFeedback.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        // 关联选择
        binding.tvStation.setOnClickListener(ActionClickListener(this, 0))
        binding.btnSubmit.setOnClickListener(FeedbackClickListener(this, 1))
        binding.tvAppointment.setOnClickListener(ActionClickListener(this, 1))
        binding.tvOrder.setOnClickListener(FeedbackClickListener(this, 2))
        // 滚动
        binding.scrollView.setOnScrollChangeListener(FeedbackScrollListener(this))
    }

    /**
     * Both boxes give ALL, suggest alone gives SUGGEST, and every other case, including neither
     * box selected, gives COMPLAIN. stationNo comes from viewModel.content; the other fields are
     * the view texts as shown.
     */
    fun buildInput(): FeedbackFetch.Input {
        val suggest = binding.ivSuggest.isSelected
        val complain = binding.ivComplain.isSelected
        val type = when {
            suggest && complain -> FeedbackType.ALL
            suggest -> FeedbackType.SUGGEST
            else -> FeedbackType.COMPLAIN
        }
        return FeedbackFetch.Input(
            suggestType = type,
            suggestion = binding.edtFeedback.text.toString(),
            stationName = binding.tvStation.text.toString(),
            stationNo = viewModel.content,
            bookOrderNo = binding.tvAppointment.text.toString(),
            inRecordOrderNo = binding.tvOrder.text.toString(),
            contactInfo = binding.edtContact.text.toString(),
        )
    }

    fun setSubmitEnabled(enable: Boolean) {
        binding.btnSubmit.isEnabled = enable
        // A disabled button is dimmed to half opacity.
        binding.btnSubmit.alpha = if (enable) 1f else 0.5f
    }

    /**
     * Needs at least one type box selected plus non-blank feedback and station text; appointment,
     * order and contact are not checked.
     */
    fun updateSubmitState() {
        val s0 = binding.ivSuggest.isSelected || binding.ivComplain.isSelected
        val s1 = binding.edtFeedback.text.isNotBlank()
        val s2 = binding.tvStation.text.isNotBlank()
        setSubmitEnabled(s0 && s1 && s2)
    }

    override fun isImmersive(): Boolean = true

    override fun hideKeyboard(target: View?) {
        KeyboardUtils.hide(this, target)
    }

    override fun onClick(v: View) {
    }

    override fun showKeyboard(target: View) {
        KeyboardUtils.show(this, target)
    }

    override fun toggleSoftInput(target: View) {
        KeyboardUtils.toggle(this, target)
    }

    companion object {
        val defaultPosition: Int = 0
    }
}
