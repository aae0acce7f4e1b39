/*
 * Screen for the optional plate-binding step, driven by intent extras "token", "currentMobile" and
 * "password". inputMode records the user's choice: 1 enters a plate in eight one-character boxes
 * with the plateNumberView input panel, and 2 skips binding. On submit, mode 1 joins the boxes and
 * requires exactly eight characters, then runs NumberplateVM.a(plate, token) through
 * AnnotationMarkerAspect with a hand-built join point and closure. Mode 2 opens
 * RegisterSuccessActivity and finishes, and mode 0 asks the user to choose first. Binding results
 * are observed through ResultDispatcher, and the back key first closes the input panel if it is
 * showing.
 */
package com.valralix.bsm.ui.activity;

import android.view.KeyEvent;
import android.view.View;

import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.ui.view.NumberplateEditText;
import com.valralix.bsm.databinding.ActivityNumberplateBinding;
import com.valralix.bsm.ui.viewmodel.NumberplateVM;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;

import app.task.NumberPlateTeamTask;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

import core.InputWatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import app.loadmore.ClickDispatcher;

import app.result.ResultDispatcher;

import org.aspectj.runtime.reflect.Factory;

import app.util.ToastDispatcher;

public class NumberplateActivity extends BindBaseActivity<ActivityNumberplateBinding, NumberplateVM> {

    public static final int DEFAULT_MODE = 0;

    /**
     * Built in initViews and kept so that refresh can be called when the user switches to mode 1.
     */
    public InputWatcher keyboardHelper;

    /**
     * 0 until the user picks an option in onClick. It is then set to 1 (bind a plate) or 2 (skip
     * binding).
     */
    public int inputMode = 0;


    @Override
    public int getLayoutId() {
        return 2131427380;
    }

    @Override
    public void initViews() {
        // Clicks on the root content view are handed to a ClickDispatcher built with this
        // activity.
        getContentView().setOnClickListener(new ClickDispatcher(this));
        InputWatcher.Builder builder = InputWatcher.with(this);
        // plateChar8 comes first here, in bindClickIds and in the submit concatenation, so it
        // holds the first plate character. All three orders must stay in sync.
        builder.inputs.add(binding.plateChar8);
        builder.inputs.add(binding.plateChar1);
        builder.inputs.add(binding.plateChar2);
        builder.inputs.add(binding.plateChar3);
        builder.inputs.add(binding.plateChar4);
        builder.inputs.add(binding.plateChar5);
        builder.inputs.add(binding.plateChar6);
        builder.inputs.add(binding.plateChar7);
        builder.submitView = binding.hintText;
        // hintText is the watcher's submit view; no checkbox or listener is set for this screen.
        keyboardHelper = builder.build();
    }

    @Override
    public void bindClickIds() {
        final List<NumberplateEditText> boxViews = Arrays.asList(
                binding.plateChar8,
                binding.plateChar1,
                binding.plateChar2,
                binding.plateChar3,
                binding.plateChar4,
                binding.plateChar5,
                binding.plateChar6,
                binding.plateChar7
        );
        // The same eight boxes, in the same order, are passed to the input panel, which fills them
        // one by one.
        binding.plateNumberView.setEditTexts(boxViews);
        setClickListeners(binding.hintText,
                binding.tipText,
                binding.titleText
        );


    }

    @Override
    public Class<NumberplateVM> getViewModelClass() {
        return NumberplateVM.class;
    }

    @Override
    public void observeViewModel() {
        viewModel.bindResult.observe(this, new ResultDispatcher(this));
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == 2131231468) {
                // Mode 2 hides the input panel and the plate boxes and enables hintText directly,
                // because no boxes will be filled. The two drawables are set on tipText and
                // titleText in the reverse order of mode 1.
                inputMode = 2;
                binding.plateNumberView.hide();
                binding.hintText.setEnabled(true);
                binding.plateLayout.setVisibility(View.INVISIBLE);
                binding.tipText.setCompoundDrawablesWithIntrinsicBounds(2131492883, 0, 0, 0);
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(2131492882, 0, 0, 0);
            } else if (id == 2131231455) {
                inputMode = 1;
                // On re-entering mode 1 the watcher is refreshed before the boxes are shown again,
                // and focus goes to the first box.
                keyboardHelper.refresh();
                binding.plateLayout.setVisibility(View.VISIBLE);
                binding.tipText.setCompoundDrawablesWithIntrinsicBounds(2131492882, 0, 0, 0);
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(2131492883, 0, 0, 0);
                binding.plateChar8.requestFocus();
            } else if (id == 2131231453) {
                // The input panel is closed before any submit branch runs, including the ones that
                // only show a toast.
                binding.plateNumberView.hide();
                if (inputMode == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(binding.plateChar8.getText());
                    sb.append(binding.plateChar1.getText());
                    sb.append(binding.plateChar2.getText());
                    sb.append(binding.plateChar3.getText());
                    sb.append(binding.plateChar4.getText());
                    sb.append(binding.plateChar5.getText());
                    sb.append(binding.plateChar6.getText());
                    sb.append(binding.plateChar7.getText());

                    // Each box adds its text. Eight boxes with one character each give length 8
                    // and a bind call; one empty box gives 7 and the "incomplete plate" toast.
                    if (sb.length() == 8) {
                        // 经切面执行 NumberplateVM.a(String, String)
                        NumberplateVM vm = this.viewModel;
                        String plate = sb.toString();
                        String token = getStringExtra("token");
                        // Join point arguments are the plate and the token, matching the
                        // two-String signature looked up below.
                        JoinPoint joinPoint = Factory.makeJP(NumberplateVM.bindPlateNumberStaticPart, vm, vm, plate, token);
                        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
                        // The closure receives the view model, then plate and token, then the join
                        // point, in the same order as the join point was built.
                        Object[] args = {vm, plate, token, joinPoint};
                        ProceedingJoinPoint proceedingJoinPoint =
                                new NumberPlateTeamTask(args, 0).linkClosureAndJoinPoint(69648);
                        Annotation annotation = NumberplateVM.bindPlateNumberAnnotation;
                        // The reflective lookup of a(String, String) is cached in a static field
                        // on NumberplateVM, so it happens only once.
                        if (annotation == null) {
                            annotation = NumberplateVM.class.getDeclaredMethod("a", String.class, String.class)
                                    .getAnnotation(AnnotationMarker.class);
                            NumberplateVM.bindPlateNumberAnnotation = annotation;
                        }
                        AnnotationMarker marker = (AnnotationMarker) annotation;
                        aspect.around(proceedingJoinPoint);
                    } else {
                        ToastDispatcher.postToast("请输入完整车牌号码");
                    }
                } else if (inputMode == 2) {
                    // Skipping forwards the mobile and password extras unchanged, then finishes so
                    // that this step does not remain on the back stack.
                    RegisterSuccessActivity.start(this, getStringExtra("currentMobile"), getStringExtra("password"));
                    finish();
                } else {
                    ToastDispatcher.postToast("请选择是否绑定车牌");
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. While the input panel is showing, back only closes the panel
        // and the event is consumed.
        if (keyCode == 4 && binding.plateNumberView.isShowing()) {
            binding.plateNumberView.hide();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException. The erased cast is never checked,
        // so reflection exceptions from onClick escape unchanged.
        throw (T) thrown;
    }

}
