/*
 * Shows a cancelable, nearly full-height dialog that steps through agreement pages in the order of
 * the title varargs. Each page's HTML is fetched through UserApi and rendered in a BrowserView.
 * When a page finishes loading, the countdown button is either enabled at once, if that page's
 * read flag is already set in AppSettings, or started on a countdown of 3. A click goes through v,
 * which builds AspectJ join point data and hands a DialogTask closure to SingleClickAspect. The
 * shared index field keeps the page listener and the click closure on the same title.
 */
package ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;

import aop.SingleClickAspect;
import aop.SingleClick;
import tools.NavigationBarUtils;
import tools.ScreenUtils;
import style.DialogStyles;
import app.ui.dialogs.TaskManager;
import app.ui.net.ApiClient;
import app.ui.net.ErrorObserver;
import app.ui.net.SchedulingTransformer;
import app.user.api.UserApi;
import app.util.AppSettings;
import app.util.MiscUtils;
import app.util.ToastDispatcher;

import com.valralix.bsm.R;
import com.valralix.bsm.common.base.BaseDialog;
import com.valralix.bsm.common.model.AgreementShowBean;
import com.valralix.bsm.common.ui.view.BrowserView;
import com.valralix.bsm.common.ui.view.CountdownView;

import io.reactivex.rxjava3.core.Observable;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AgreementDialog {

    /**
     * Called after the last title has been confirmed and the dialog dismissed.
     */
    public interface OnConfirmClickListener {
        void onConfirm();
    }

    /**
     * The title array must hold at least one entry, because the constructor reads title[0] right
     * away and an empty array throws ArrayIndexOutOfBoundsException.
     */
    public static void show(Activity activity, OnConfirmClickListener listener, String... title) {
        new AgreementBuilder(activity, listener, title).show();
    }

    public static final class AgreementBuilder extends BaseDialog.Builder<AgreementBuilder> {
        /**
         * The SingleClick annotation of v, fetched by reflection on the first click and then
         * reused by every builder because the field is static.
         */
        public static Annotation readClickAnnotation;
        public static final JoinPoint.StaticPart readClickJoinPoint;
        /**
         * The position in the title array of the page being shown; the page listener reads it, and
         * the kind 0 DialogTask closure increments it to move to the next page.
         */
        public int index = 0;

        // Join point metadata used when the click is routed through the aspect.
        static {
            Factory factory;
            // The signature lists a listener, a BrowserView and a String array returning void, in
            // the same order that v packs its arguments into the join point.
            readClickJoinPoint = (factory = new Factory("AgreementDialog.java", AgreementBuilder.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("2", "readClick", "com.valralix.bsm.ui.dialog.AgreementDialog$AgreementBuilder",
                    "com.valralix.bsm.ui.dialog.AgreementDialog$OnConfirmClickListener:com.valralix.bsm.common.ui.view.BrowserView:[Ljava.lang.String;",
                    "confirmClickListener:browserView:title", "", "void"), 96);
        }

        public AgreementBuilder(Activity activity, OnConfirmClickListener listener, String... title) {
            super(activity);
            setLayoutId(R.layout.dialog_agreement_show);
            setStyle(DialogStyles.AGREEMENT_ANIM);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            setCancelOnBack(true);
            // Height is the screen height minus an 88 dp top gap and minus the navigation bar
            // height when a bar is present; for example, a 2400 px screen at density 3 (264 px)
            // with a 120 px bar gives 2016 px.
            int topMargin = MiscUtils.dpToPx(activity, 88.0F);
            int bottomMargin = NavigationBarUtils.hasNavigationBar(activity) ? NavigationBarUtils.getNavigationBarHeight() : 0;
            setHeight(ScreenUtils.getScreenHeight() - topMargin - bottomMargin);
            CountdownView countdown = findViewById(R.id.cd_view);
            BrowserView browserView = findViewById(R.id.browser_view);
            // Each load is bracketed: at the start the loading indicator shows and the button is
            // disabled, and at the end the indicator is hidden.
            browserView.setBrowserViewClient(new BrowserView.BrowserViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    TaskManager.getInstance().showLoading();
                    countdown.setEnabled(false);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    TaskManager.getInstance().hideLoading();
                    // For any title other than these two, neither branch runs, so the button stays
                    // as onPageStarted left it.
                    if (title[index].equals("隐私协议")) {
                        // A page confirmed in an earlier session skips the countdown; DialogTask
                        // writes this flag on click.
                        if (AppSettings.getBoolean("IS_READ_PRIVACY", false)) {
                            countdown.setEnabled(true);
                            return;
                        }
                        countdown.setTotalTime(3);
                        countdown.start();
                    } else if (title[index].equals("用户协议")) {
                        if (AppSettings.getBoolean("IS_READ_USER", false)) {
                            countdown.setEnabled(true);
                            return;
                        }
                        countdown.setTotalTime(3);
                        countdown.start();
                    }
                }
            });
            // Loads the first page; later pages are loaded from the click closure after index is
            // advanced.
            loadAgreement(title[index], browserView);

            // v declares NoSuchMethodException because of its reflective annotation lookup, and
            // the lambda cannot throw checked exceptions, so the exception is wrapped.
            countdown.setOnClickListener(view -> {
                try {
                    v(listener, browserView, title);
                } catch (NoSuchMethodException e) {
                    throw new IllegalStateException(e);
                }
            });
        }

        /**
         * Chooses the API call by exact title match; for an unknown title, source stays null, no
         * request is made, and the browser keeps its current content.
         */
        public void loadAgreement(String title, BrowserView browserView) {
            Observable source = null;
            UserApi userApi = ApiClient.create(UserApi.class);
            switch (title) {
                case "用户协议":
                    source = userApi.getUserAgreement();
                    break;
                case "隐私协议":
                    source = userApi.getPrivacy();
                    break;
                default:
                    break;
            }

            if (source != null) {
                // On success the returned HTML is loaded with no base URL; on an error only a
                // toast is posted and the dialog stays open.
                source.compose(new SchedulingTransformer(true))
                        .subscribe(new ErrorObserver<AgreementShowBean>() {
                            @Override
                            public void onSuccess(AgreementShowBean response) {
                                browserView.loadDataWithBaseURL(null, response.getContent(), "text/html", "utf-8", null);
                            }

                            @Override
                            public void onMessageError(String message) {
                                ToastDispatcher.postToast(message);
                            }
                        });

            }

        }

        // Hands the click to the aspect, which runs the closure in DialogTask.
        @SingleClick
        public final void v(OnConfirmClickListener listener, BrowserView browserView, String[] title) throws NoSuchMethodException {
            JoinPoint.StaticPart staticPart = AgreementBuilder.readClickJoinPoint;
            Object[] args = {listener, browserView, title};
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, args);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The builder comes first and the join point last; DialogTask kind 0 reads these
            // values by position, so this order must match.
            Object[] state = {this, listener, browserView, title, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new DialogTask(state, 0).linkClosureAndJoinPoint(69648);
            Annotation annotation = AgreementBuilder.readClickAnnotation;
            if (annotation == null) {
                annotation = AgreementBuilder.class.getDeclaredMethod("v", OnConfirmClickListener.class, BrowserView.class, String[].class)
                        .getAnnotation(SingleClick.class);
                AgreementBuilder.readClickAnnotation = annotation;
            }
            aspect.around(proceedingJoinPoint, (SingleClick) annotation);
        }

    }
}
