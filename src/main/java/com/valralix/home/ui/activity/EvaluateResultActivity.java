/*
 * Shows whether submitting an evaluation succeeded and lets the user resubmit after a failure.
 * start puts the success flag and the request parameters into the launching intent, and initView
 * renders the flag. The retry button rebuilds a JSON body from the same parameters and posts it to
 * evaluateInput. The view model's answer on evaluateOutput redraws the screen through showResult,
 * so a retry can turn the failure view into the success view.
 */
package com.valralix.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.network.json.JsonBodyBuilder;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.home.R;
import com.valralix.home.databinding.ActivityEvaluateResultBinding;
import com.valralix.home.ui.viewmodel.EvaluateResultVM;

import java.util.HashMap;

/**
 * 评价结果页面
 */
public class EvaluateResultActivity extends BindBaseActivity<ActivityEvaluateResultBinding, EvaluateResultVM> {

    /**
     * @param context   上下文
     * @param isSuccess 是否评价成功 true 成功 false 失败
     * @param param     请求参数
     */
    public static void start(Context context, boolean isSuccess, HashMap<String, Object> param) {
        Intent intent = new Intent(context, EvaluateResultActivity.class);
        // HashMap is Serializable, so it travels as a serializable extra and is read back by
        // getSerializableParam when the user retries.
        intent.putExtra("param", param);
        intent.putExtra("isSuccess", isSuccess);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_result;
    }

    @Override
    public Class<EvaluateResultVM> getViewModelClass() {
        return EvaluateResultVM.class;
    }

    @Override
    public void initView() {
        setClickListeners(R.id.tv_back, R.id.tv_submit);
        Bundle bundle = getExtras();
        // A missing bundle or flag is shown as a failure, which also shows the retry button.
        showResult(bundle != null && bundle.getBoolean("isSuccess", false));
    }

    @Override
    public void initObserver() {
        ((EvaluateResultVM) viewModel).evaluateOutput.observe(this, new ResultObserver() {
            @Override
            public void onData(Object data) {
                showResult(true);
            }

            @Override
            public void onFailure(String error) {
                showResult(false);
            }
        });
    }

    /**
     * Sets the image, both tips and the title together; the submit button is visible only in the
     * failure state, so a successful result cannot be resubmitted from here.
     */
    public final void showResult(boolean isSuccess) {
        if (isSuccess) {
            ((ActivityEvaluateResultBinding) binding).ivResult.setImageResource(R.mipmap.icon_evaluate_success);
            ((ActivityEvaluateResultBinding) binding).tvTip1.setText("感谢您的评价");
            ((ActivityEvaluateResultBinding) binding).tvTip2.setText("您的评价将对我们提高服务质量起到巨大的作用！");
            ((ActivityEvaluateResultBinding) binding).tvSubmit.setVisibility(View.GONE);
            ((ActivityEvaluateResultBinding) binding).titleView.setTitle("提交成功");
        } else {
            ((ActivityEvaluateResultBinding) binding).ivResult.setImageResource(R.mipmap.icon_evaluate_error);
            ((ActivityEvaluateResultBinding) binding).tvTip1.setText("提交失败");
            ((ActivityEvaluateResultBinding) binding).tvSubmit.setVisibility(View.VISIBLE);
            ((ActivityEvaluateResultBinding) binding).tvTip2.setText("网络传输可能出现了一些问题，需要您重新提交。");
            ((ActivityEvaluateResultBinding) binding).titleView.setTitle("提交失败");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        } else if (view.getId() == R.id.tv_submit) {
            // Copies every stored parameter into a fresh builder, so each retry sends the same
            // body as the original request.
            HashMap param = (HashMap) getSerializableParam("param");
            JsonBodyBuilder builder = JsonBodyBuilder.create();
            builder.params.putAll(param);
            ((EvaluateResultVM) viewModel).evaluateInput.postValue(builder.build());
        }

    }

}
