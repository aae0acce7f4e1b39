package com.valralix.bsm.common.ui.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;
import aop.SingleClick;
import aop.SingleClickAspect;

import com.valralix.bsm.common.R;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.databinding.ActivityAgreementBinding;
import com.valralix.bsm.common.ui.view.BrowserView;
import com.valralix.bsm.common.ui.viewmodel.AgreementVM;

import keyboard.KeyboardUtils;

import java.lang.annotation.Annotation;

import core.AppHolder;

import org.aspectj.lang.Signature;

import app.result.ResultDispatcher;
import app.result.ResultDispatcher2;

import app.ui.dialogs.TaskManager;

import app.util.ToastDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * Shows an agreement page in a browser view. The title passed to M chooses which request initData
 * sends.
 */
public class AgreementActivity extends BindBaseActivity<ActivityAgreementBinding, AgreementVM> {
	public static Annotation startSingleClickAnnotation;
	public static Annotation startMarkerAnnotation;
	public static final JoinPoint.StaticPart startPart;

	static {
		// This is built once when the class loads, and every call to M reuses it as its join
		// point.
		Factory factory = new Factory("AgreementActivity.java", AgreementActivity.class);
		startPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "start", "com.valralix.bsm.common.ui.activity.AgreementActivity",
						"android.content.Context:java.lang.String", "context:title", "", "void"), 33);
	}

	@AnnotationMarker
	@SingleClick
	public static void M(Context context, String title) {
		try {
			JoinPoint joinPoint = Factory.makeJP(startPart, null, null, context, title);
			AnnotationMarkerAspect.aspectOf();
			JoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
			Annotation markerAnnotation = AgreementActivity.startMarkerAnnotation;
			// The annotation is looked up by reflection only once and then cached. Renaming M or
			// changing its parameter types makes getDeclaredMethod throw, and that error is
			// rethrown unchecked.
			if (markerAnnotation == null) {
				markerAnnotation = AgreementActivity.class.getDeclaredMethod("M", Context.class, String.class)
						.getAnnotation(AnnotationMarker.class);
				AgreementActivity.startMarkerAnnotation = markerAnnotation;
			}
			AnnotationMarker marker = (AnnotationMarker) markerAnnotation;
			// Stop with a hint when there is no network connection
			Application application = AppHolder.getInstance().application;
			// If the application or the ConnectivityManager is null, the network check is skipped
			// and the call goes ahead.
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
			SingleClickAspect clickAspect = SingleClickAspect.aspectOf();
			Annotation clickAnnotation = AgreementActivity.startSingleClickAnnotation;
			if (clickAnnotation == null) {
				clickAnnotation = AgreementActivity.class.getDeclaredMethod("M", Context.class, String.class)
						.getAnnotation(SingleClick.class);
				AgreementActivity.startSingleClickAnnotation = clickAnnotation;
			}
			SingleClick singleClick = (SingleClick) clickAnnotation;
			// Ignore a repeated call with the same arguments within the click interval
			Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
			String className = signature.getDeclaringType().getName();
			String methodName = signature.getName();
			// Builds a tag such as "Class.M(arg1, arg2)", with the arguments joined by ", ", so
			// two calls count as equal only when their arguments print the same.
			StringBuilder builder = new StringBuilder(className + "." + methodName);
			builder.append("(");
			Object[] args = proceedingJoinPoint.getArgs();
			for (int index = 0; index < args.length; index++) {
				Object arg = args[index];
				if (index == 0) {
					builder.append(arg);
				} else {
					builder.append(", ");
					builder.append(arg);
				}
			}
			String tag = builder.append(")").toString();
			long currentTimeMillis = System.currentTimeMillis();
			// A call is dropped only when its tag matches the last accepted call and less than
			// value() ms have passed. A different title opens at once. lastTime and lastTag change
			// only when a call is accepted.
			if (currentTimeMillis - clickAspect.lastTime < singleClick.value() && tag.equals(clickAspect.lastTag)) {
				com.blankj.utilcode.util.LogUtils.log(7, "SingleClick",
						singleClick.value() + "毫秒内发生快速点击：" + tag);
			} else {
				clickAspect.lastTime = currentTimeMillis;
				clickAspect.lastTag = tag;
				Intent intent = new Intent(context, AgreementActivity.class);
				// This key must match the one initData reads.
				intent.putExtra("INTENT_KEY_IN_TITLE", title);
				context.startActivity(intent);
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_agreement;
	}

	@Override
	public void initData() {
		try {
			String title = getString("INTENT_KEY_IN_TITLE");
			binding.titleBar.setTitle(title);
			// A null title throws NullPointerException from the switch. A title matching neither
			// case sets the title bar but loads nothing.
			switch (title) {
				case "隐私协议": {
					Factory.makeJP(AgreementVM.appPrivacyStaticPart, viewModel, viewModel);
					AnnotationMarkerAspect.aspectOf();
					Annotation annotation = AgreementVM.appPrivacyAnnotation;
					if (annotation == null) {
						annotation = AgreementVM.class.getDeclaredMethod("a").getAnnotation(AnnotationMarker.class);
						AgreementVM.appPrivacyAnnotation = annotation;
					}
					AnnotationMarker marker = (AnnotationMarker) annotation;
					Application application = AppHolder.getInstance().application;
					// Same offline rule as in M: toast and return, and no request is posted.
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
					viewModel.appPrivacyRequest.postValue("");
					break;
				}
				case "用户协议": {
					Factory.makeJP(AgreementVM.userServeStaticPart, viewModel, viewModel);
					AnnotationMarkerAspect.aspectOf();
					Annotation annotation = AgreementVM.userServeAnnotation;
					if (annotation == null) {
						annotation = AgreementVM.class.getDeclaredMethod("b").getAnnotation(AnnotationMarker.class);
						AgreementVM.userServeAnnotation = annotation;
					}
					AnnotationMarker marker = (AnnotationMarker) annotation;
					Application application = AppHolder.getInstance().application;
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
					viewModel.userServeRequest.postValue("");
					break;
				}
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public void initView() {
		binding.browserView.setBrowserViewClient(new AgreementWebClient());
		binding.browserView.setBrowserChromeClient(new BrowserView.BrowserChromeClient(binding.browserView));
	}

	@Override
	public Class<AgreementVM> getViewModelClass() {
		return AgreementVM.class;
	}

	@Override
	public void observeData() {
		// Both observers follow this activity's lifecycle, so results that arrive after it is
		// destroyed are not delivered.
		viewModel.appPrivacyResult.observe(this, new ResultDispatcher(this));
		viewModel.userServeResult.observe(this, new ResultDispatcher2(this));
	}

	@Override
	public void hideKeyboard(View view) {
		KeyboardUtils.hideKeyboard(this, view);
	}

	@Override
	public void onClick(View v) {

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
		throw (T) thrown;
	}

	public static class AgreementWebClient extends BrowserView.BrowserViewClient {
		public AgreementWebClient() { }

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			TaskManager.getInstance().start();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			TaskManager.getInstance().stop();
		}
	}

}
