/*
 * Collects a plate number from eight NumberplateEditText boxes that are handed to a custom plate
 * keyboard. On confirm, it sends the number to BindPlateNumberVM as a JSON body under the
 * plateNumber key. initView gives the boxes to the keyboard in order, initData registers the same
 * boxes with an InputWatcher tied to the confirm view and focuses the first box, and observeData
 * sends the bind result to ResultDispatcher. The back key closes the plate keyboard before it can
 * leave the screen.
 */
package com.valralix.bsm.common.ui.activity;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;

import app.network.json.JsonBodyBuilder;
import com.valralix.bsm.common.R;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.databinding.ActivityBindPlateBinding;
import com.valralix.bsm.common.ui.view.NumberplateEditText;
import com.valralix.bsm.common.ui.viewmodel.BindPlateNumberVM;

import okhttp3.RequestBody;

import keyboard.KeyboardUtils;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import core.AppHolder;
import core.InputWatcher;

import app.loadmore.ClickDispatcher;

import app.result.ResultDispatcher;

import app.util.ToastDispatcher;
import org.aspectj.runtime.reflect.Factory;

public class BindPlateNumberActivity extends BindBaseActivity<ActivityBindPlateBinding, BindPlateNumberVM> {


	public static final int defaultPlateIndex = 0;

	@Override
	public int getLayoutId() {
		return R.layout.activity_bind_plate;
	}

	@Override
	public void initData() {
		// Clicks on the title bar go to a ClickDispatcher bound to this activity.
		getTitleBar().setOnClickListener(new ClickDispatcher(this));
		// The watcher gets the same eight boxes the keyboard uses, plus tv_confirm as its submit
		// view.
		InputWatcher.Builder builder = InputWatcher.with(this);
		builder.inputs.add(binding.plateChar1);
		builder.inputs.add(binding.plateChar2);
		builder.inputs.add(binding.plateChar3);
		builder.inputs.add(binding.plateChar4);
		builder.inputs.add(binding.plateChar5);
		builder.inputs.add(binding.plateChar6);
		builder.inputs.add(binding.plateChar7);
		builder.inputs.add(binding.plateChar8);
		builder.submitView = binding.tvConfirm;
		builder.build();
		// TYPE_NULL keeps the system soft keyboard from taking input for the first box, leaving
		// entry to the plate keyboard. requestFocus then puts the cursor in that box at start.
		binding.plateChar1.setInputType(InputType.TYPE_NULL);
		binding.plateChar1.requestFocus();
	}

	@Override
	public void initView() {
		// The keyboard receives the boxes in this list's order, which matches the order onClick
		// reads them back.
		List<NumberplateEditText> numberEditTextList = Arrays.asList(
				binding.plateChar1,
				binding.plateChar2,
				binding.plateChar3,
				binding.plateChar4,
				binding.plateChar5,
				binding.plateChar6,
				binding.plateChar7,
				binding.plateChar8);
		binding.plateKeyboard.setEditTexts(numberEditTextList);
		setClickListeners(binding.tvConfirm);
	}

	@Override
	public Class<BindPlateNumberVM> getViewModelClass() {
		return BindPlateNumberVM.class;
	}

	@Override
	public void observeData() {
		viewModel.bindPlateNumberResult.observe(this, new ResultDispatcher(this));

	}

	@Override
	public void onClick(View v) {
		try {
			if (v.getId() == R.id.tv_confirm) {
				// The plate keyboard is hidden first, whether or not the entered number turns out
				// to be complete.
				binding.plateKeyboard.hide();
				StringBuilder plateNumber = new StringBuilder();
				plateNumber.append(binding.plateChar1.getText());
				plateNumber.append(binding.plateChar2.getText());
				plateNumber.append(binding.plateChar3.getText());
				plateNumber.append(binding.plateChar4.getText());
				plateNumber.append(binding.plateChar5.getText());
				plateNumber.append(binding.plateChar6.getText());
				plateNumber.append(binding.plateChar7.getText());
				plateNumber.append(binding.plateChar8.getText());
				// The check counts characters, not filled boxes. Seven characters such as AB12345
				// show the incomplete-plate toast, and only exactly eight are sent.
				if (plateNumber.length() == 8) {
					String number = plateNumber.toString();
					Factory.makeJP(BindPlateNumberVM.bindPlateNumberStaticPart, viewModel, viewModel, number);
					AnnotationMarkerAspect.aspectOf();
					Annotation annotation = BindPlateNumberVM.bindPlateNumberAnnotation;
					if (annotation == null) {
						// Needs BindPlateNumberVM to declare a method named a that takes one
						// String; otherwise NoSuchMethodException is rethrown via sneakyThrow.
						annotation = BindPlateNumberVM.class.getDeclaredMethod("a", String.class).getAnnotation(AnnotationMarker.class);
						BindPlateNumberVM.bindPlateNumberAnnotation = annotation;
					}
					AnnotationMarker marker = (AnnotationMarker) annotation;
					// Stop with a hint when there is no network connection
					Application application = AppHolder.getInstance().application;
					// A null application or ConnectivityManager skips the check. When offline, the
					// hint is shown and nothing is posted.
					if (application != null) {
						ConnectivityManager connectivityManager = ContextCompat.getSystemService(application, ConnectivityManager.class);
						if (connectivityManager != null) {
							NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
							if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
								ToastDispatcher.postToastResource(R.string.common_network_hint);
								return;
							}
						}
					}
					MutableLiveData<RequestBody> request = viewModel.bindPlateNumberRequest;
					// The body carries the joined text under the plateNumber key, and postValue
					// delivers it to the request LiveData on the main thread later.
					JsonBodyBuilder params = JsonBodyBuilder.create();
					params.params.put("plateNumber", number);
					request.postValue(params.build());
				} else {
					ToastDispatcher.postToast("请输入完整车牌号码");
				}

			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back while the plate keyboard is showing only hides it and consumes the event; the next
		// back gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && binding.plateKeyboard.isShowing()) {
			binding.plateKeyboard.hide();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void hideKeyboard(View view) {
		KeyboardUtils.hideKeyboard(this, view);
	}

	@Override
	public void showKeyboard(View view) {
		KeyboardUtils.showKeyboard(this, view);
	}

	@Override
	public void toggleSoftInput(View view) {
		KeyboardUtils.toggleSoftInput(this, view);
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets the original throwable escape unwrapped, and the return type
		// only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}

}
