/*
 * Collects a star rating, optional tags and free text for one order, then submits them through the
 * view model. On start it posts an empty tag request, and the tag result is stored in evaluateTag.
 * Each rating change swaps the flow layout's tags to the matching level and enables submit.
 * Submitting builds a map from the "orderId" extra, the star step, the selected tag names and the
 * text, then posts it. The submit observer opens EvaluateResultActivity, passing true from onData
 * and false from onSuccess, and then closes this screen.
 */
package com.valralix.home.ui.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.bsm.common.ui.widget.RatingBar;
import com.valralix.home.R;
import com.valralix.home.databinding.ActivityOrderEvaluateBinding;
import com.valralix.home.model.EvaluateTagBean;
import com.valralix.home.ui.viewmodel.OrderEvaluateVM;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.layout.ContentLayoutWatcher;
import tag.StarTagAdapter;

public class OrderEvaluateActivity
        extends BindBaseActivity<ActivityOrderEvaluateBinding, OrderEvaluateVM>
        implements TagFlowLayout.OnTagClickListener, RatingBar.OnRatingChangeListener, TextWatcher {

    /**
     * Null until tagResult delivers a value; while it is null, rating changes leave the tags and
     * label unchanged.
     */
    public EvaluateTagBean evaluateTag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    public void initData() {
        // Starts with an empty tag list so that the casts of getAdapter() to StarTagAdapter in
        // onRatingChange, onClick and onTagClick always find this adapter.
        binding.flowLayout.setAdapter(new StarTagAdapter(new ArrayList<>()));
        binding.flowLayout.setOnTagClickListener(this);
        binding.ratingBar.setOnRatingChangeListener(this);
        binding.edtEvaluate.addTextChangedListener(this);
    }

    @Override
    public void initView() {
        setOnClickIds(R.id.tv_submit);
        // 获取标签列表
        viewModel.tagInput.postValue(null);
        // 构造即生效，无需持有引用
        new ContentLayoutWatcher(this);
    }

    @Override
    public Class<OrderEvaluateVM> getViewModelClass() {
        return OrderEvaluateVM.class;
    }

    @Override
    public void initObserver() {
        viewModel.tagResult.observe(this, result -> {
            evaluateTag = result.data;
        });
        viewModel.submitResult.observe(this, new ResultObserver<HashMap<String, Object>>() {
            @Override
            public void onData(HashMap<String, Object> data) {
                EvaluateResultActivity.start(getActivity(), true, data);
                finish();
            }

            @Override
            public void onSuccess(String message, HashMap<String, Object> data) {
                EvaluateResultActivity.start(getActivity(), false, data);
                finish();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable s) {
        // The counter only changes colour and never limits input: 499 characters shows black
        // "499/500", and 500 or more shows red, such as "512/500".
        if (s.length() >= 500) {
            binding.tvLength.setTextColor(getColor(R.color.color_E34D59));
        } else {
            binding.tvLength.setTextColor(getColor(R.color.black30));
        }
        binding.tvLength.setText(s.length() + "/500");
    }

    @Override
    public void onRatingChange(float rating) {
        // Submit is enabled on any rating change, even before tags arrive, because this runs ahead
        // of the null check.
        binding.tvSubmit.setEnabled(true);
        StarTagAdapter adapter = (StarTagAdapter) binding.flowLayout.getAdapter();
        if (evaluateTag == null) {
            return;
        }
        // The float rating is compared with exact whole numbers, so a value such as 2.5 matches no
        // branch and leaves the tags and label as they were.
        if (rating == 1) {
            adapter.setTags(evaluateTag.getLevel1());
            binding.tvEvaluate.setText(R.string.star_one);
        } else if (rating == 2) {
            adapter.setTags(evaluateTag.getLevel2());
            binding.tvEvaluate.setText(R.string.star_two);
        } else if (rating == 3) {
            adapter.setTags(evaluateTag.getLevel3());
            binding.tvEvaluate.setText(R.string.star_three);
        } else if (rating == 4) {
            adapter.setTags(evaluateTag.getLevel4());
            binding.tvEvaluate.setText(R.string.star_four);
        } else if (rating == 5) {
            adapter.setTags(evaluateTag.getLevel5());
            binding.tvEvaluate.setText(R.string.star_five);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            String orderId = getStringExtra("orderId");

            // The submitted level comes from the bar's star step, not from the float last passed
            // to onRatingChange.
            int starLevel = binding.ratingBar.getStarStep();
            String name = ((StarTagAdapter) binding.flowLayout.getAdapter()).getSelectedTags();
            Editable editable = binding.edtEvaluate.getText();
            String content = editable == null ? "" : editable.toString();
            HashMap<String, Object> map = new HashMap<>();
            // These four keys make up the whole request body handed to submitInput.
            map.put("exchangeOrderSn", orderId);
            map.put("starLevel", starLevel);
            map.put("starMarkNames", name);
            map.put("evlContent", content);
            viewModel.submitInput.postValue(map);
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        StarTagAdapter adapter = (StarTagAdapter) binding.flowLayout.getAdapter();

        adapter.selectTag(position);
        // Returning true marks the click as consumed after the adapter toggles its selection.
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
