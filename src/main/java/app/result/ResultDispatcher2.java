/*
 * Delivers the result of a request or an observed change to one of twenty-four screens, all
 * handled in one class. Each constructor takes one activity or fragment, stores it as target and
 * records a fixed kind number from 0 to 23. onData switches on that number, casts target and the
 * incoming object to the matching types, and then updates that screen's binding, list, adapter,
 * stored settings or chat socket. Both fields are final, so one instance serves one screen for its
 * whole life. The other five callbacks each pass this instance and their arguments to a
 * ResultObserverHelper method.
 */
package app.result;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;

import org.aspectj.lang.JoinPoint;
import app.network.ServerConfig;
import io.socket.client.IO;
import io.socket.client.Socket;
import app.ui.callbacks.LoginExitCallback;
import app.ui.callbacks.RegisterCallback;
import app.ui.callbacks.SmsLoginCallback;
import ui.dialog.AgreementDialog;
import app.util.AppSettings;
import app.util.ChatClient;
import app.util.CommonUtils;
import app.util.ConnectCallback;
import app.util.ConnectMessageCallback;
import app.util.ConnectResultCallback;
import app.util.DisconnectCallback;
import app.util.PushUnbindCallback;
import app.util.ToastDispatcher;
import app.ui.net.ResultObserverHelper;
import app.user.api.ErrorInfo;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.amap.api.services.help.Tip;
import com.valralix.bsm.common.databinding.ActivityAgreementBinding;
import com.valralix.bsm.common.databinding.ActivityUnbindPlateBinding;
import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.bsm.common.model.AgreementShowBean;
import com.valralix.bsm.common.model.AppointmentBean;
import com.valralix.bsm.common.model.OrderBean;
import com.valralix.bsm.common.model.StationBean;
import com.valralix.bsm.common.model.UserInfoBean;
import com.valralix.bsm.common.ui.activity.AgreementActivity;
import com.valralix.bsm.common.ui.activity.UnBindPlateNumberActivity;
import com.valralix.bsm.databinding.ActivityForgetBinding;
import com.valralix.bsm.databinding.ActivityLoginBinding;
import com.valralix.bsm.databinding.ActivityRegisterBinding;
import com.valralix.bsm.databinding.ActivitySetPwdactivityBinding;
import com.valralix.bsm.databinding.ActivitySmsLoginBinding;
import com.valralix.bsm.databinding.ActivityUnbindingPlateBinding;
import com.valralix.bsm.model.AgreementBean;
import com.valralix.bsm.ui.activity.ForgetPwdActivity;
import com.valralix.bsm.ui.activity.LoginActivity;
import com.valralix.bsm.ui.activity.NumberplateActivity;
import com.valralix.bsm.ui.activity.RegisterActivity;
import com.valralix.bsm.ui.activity.SetPWDActivity;
import com.valralix.bsm.ui.activity.SmsLoginActivity;
import com.valralix.bsm.ui.activity.UnbindingPlateActivity;
import com.valralix.home.R;
import com.valralix.home.databinding.ActivityAppointmentRecordBinding;
import com.valralix.home.databinding.ActivityOrderDetailBinding;
import com.valralix.home.databinding.ActivityOrderEvaluateInfoBinding;
import com.valralix.home.databinding.ActivityOrderRecordBinding;
import com.valralix.home.databinding.FragmentBookBatteryBinding;
import com.valralix.home.databinding.FragmentHomeBinding;
import com.valralix.home.databinding.FragmentInformationBinding;
import com.valralix.home.model.ArticleBean;
import com.valralix.home.model.BatteryInfoBean;
import com.valralix.home.model.EvaluateDetail;
import com.valralix.home.model.OrderDetailBean;
import com.valralix.home.ui.activity.AppointmentRecordActivity;
import com.valralix.home.ui.activity.BatteryInfoActivity;
import com.valralix.home.ui.activity.OrderDetailActivity;
import com.valralix.home.ui.activity.OrderEvaluateInfoActivity;
import com.valralix.home.ui.activity.OrderRecordActivity;
import com.valralix.home.ui.activity.SearchStationActivity;
import com.valralix.home.ui.activity.StationBatteryActivity;
import com.valralix.home.ui.fragment.BookBatteryFragment;
import com.valralix.home.ui.fragment.HomeFragment;
import com.valralix.home.ui.fragment.InformationFragment;
import com.valralix.home.ui.fragment.StationBatteryFragment;
import com.valralix.home.ui.viewmodel.StationBatteryVM;
import com.valralix.mine.databinding.ActivityAddressBinding;
import com.valralix.mine.databinding.ActivityCouponBinding;
import com.valralix.mine.model.DiscountCardBean;
import com.valralix.mine.model.IMInfoBean;
import com.valralix.mine.ui.activity.AddressActivity;
import com.valralix.mine.ui.activity.CouponActivity;
import com.valralix.mine.ui.activity.IMActivity;
import com.valralix.mine.ui.activity.UpdateNickNameActivity;
import com.valralix.mine.ui.activity.UserInfoActivity;
import com.valralix.mine.ui.adapter.AddressSearchAdapter;
import com.valralix.mine.ui.viewmodel.UserInfoVM;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One ResultObserver serves many screens. The screen is picked by the kind number rather than by
 * type checks, so kind and target must always match. A mismatched pair would throw
 * ClassCastException at the first cast in the chosen branch.
 */
public final class ResultDispatcher2 implements ResultObserver {
    /**
     * Selects the branch in onData. Each constructor sets its own distinct value from 0 to 23, and
     * the cast in that branch relies on target being the type that the constructor accepted.
     */
    public final int kind;
    /**
     * The screen that receives the result. It is held as Object and cast back in onData according
     * to kind, so its static type says nothing about which branch runs.
     */
    public final Object target;

    /**
     * Each constructor pairs one screen type with one kind number. A new screen needs both a new
     * constructor and a matching case in onData, because an unmatched number lands in the default
     * branch and is cast to UserInfoActivity.
     */
    public ResultDispatcher2(AgreementActivity agreementActivity) {
        this.kind = 0;
        this.target = agreementActivity;
    }

    public ResultDispatcher2(UnBindPlateNumberActivity unBindPlateNumberActivity) {
        this.kind = 1;
        this.target = unBindPlateNumberActivity;
    }

    public ResultDispatcher2(ForgetPwdActivity forgetPwdActivity) {
        this.kind = 2;
        this.target = forgetPwdActivity;
    }

    public ResultDispatcher2(LoginActivity loginActivity) {
        this.kind = 3;
        this.target = loginActivity;
    }

    public ResultDispatcher2(RegisterActivity registerActivity) {
        this.kind = 4;
        this.target = registerActivity;
    }

    public ResultDispatcher2(SetPWDActivity setPWDActivity) {
        this.kind = 5;
        this.target = setPWDActivity;
    }

    public ResultDispatcher2(SmsLoginActivity smsLoginActivity) {
        this.kind = 6;
        this.target = smsLoginActivity;
    }

    public ResultDispatcher2(UnbindingPlateActivity unbindingPlateActivity) {
        this.kind = 7;
        this.target = unbindingPlateActivity;
    }

    public ResultDispatcher2(AppointmentRecordActivity appointmentRecordActivity) {
        this.kind = 8;
        this.target = appointmentRecordActivity;
    }

    public ResultDispatcher2(BatteryInfoActivity batteryInfoActivity) {
        this.kind = 9;
        this.target = batteryInfoActivity;
    }

    public ResultDispatcher2(OrderDetailActivity orderDetailActivity) {
        this.kind = 10;
        this.target = orderDetailActivity;
    }

    public ResultDispatcher2(OrderEvaluateInfoActivity orderEvaluateInfoActivity) {
        this.kind = 11;
        this.target = orderEvaluateInfoActivity;
    }

    public ResultDispatcher2(OrderRecordActivity orderRecordActivity) {
        this.kind = 12;
        this.target = orderRecordActivity;
    }

    public ResultDispatcher2(SearchStationActivity searchStationActivity) {
        this.kind = 13;
        this.target = searchStationActivity;
    }

    public ResultDispatcher2(StationBatteryActivity stationBatteryActivity) {
        this.kind = 14;
        this.target = stationBatteryActivity;
    }

    public ResultDispatcher2(BookBatteryFragment bookBatteryFragment) {
        this.kind = 15;
        this.target = bookBatteryFragment;
    }

    public ResultDispatcher2(HomeFragment homeFragment) {
        this.kind = 16;
        this.target = homeFragment;
    }

    public ResultDispatcher2(InformationFragment informationFragment) {
        this.kind = 17;
        this.target = informationFragment;
    }

    public ResultDispatcher2(StationBatteryFragment stationBatteryFragment) {
        this.kind = 18;
        this.target = stationBatteryFragment;
    }

    public ResultDispatcher2(AddressActivity addressActivity) {
        this.kind = 19;
        this.target = addressActivity;
    }

    public ResultDispatcher2(CouponActivity couponActivity) {
        this.kind = 20;
        this.target = couponActivity;
    }

    public ResultDispatcher2(IMActivity iMActivity) {
        this.kind = 21;
        this.target = iMActivity;
    }

    public ResultDispatcher2(UpdateNickNameActivity updateNickNameActivity) {
        this.kind = 22;
        this.target = updateNickNameActivity;
    }

    /**
     * Kind 23 is the only value that reaches the default branch of onData, since no other
     * constructor sets it.
     */
    public ResultDispatcher2(UserInfoActivity userInfoActivity) {
        this.kind = 23;
        this.target = userInfoActivity;
    }

    /**
     * obj's runtime type depends on kind: AgreementShowBean, AgreementBean, AppointmentBean,
     * OrderDetailBean, EvaluateDetail, OrderBean, StationBean, UserInfoBean, ArticleBean, a list
     * of Tip, DiscountCardBean or IMInfoBean. Several branches ignore obj entirely. Every case
     * ends in return, so no case falls through into the next.
     */
    @Override
    public final void onData(Object obj) {
        // kind is fixed at construction, so the same instance always takes the same branch,
        // whatever it receives.
        switch (this.kind) {
            case 0:
                // Renders the bean's HTML content in the web view with a null base URL, the
                // text/html type and utf-8 encoding. obj is dereferenced without a null check in
                // this branch.
                AgreementActivity agreementActivity = (AgreementActivity) this.target;
                AgreementShowBean agreementShowBean = (AgreementShowBean) obj;
                JoinPoint.StaticPart agreementHostState = AgreementActivity.startPart;
                ((ActivityAgreementBinding) agreementActivity.binding).browserView.loadDataWithBaseURL(null, agreementShowBean.getContent(), "text/html", "utf-8", null);
                return;
            case 1:
                UnBindPlateNumberActivity unBindPlateNumberActivity = (UnBindPlateNumberActivity) this.target;
                int unBindPlateCode = UnBindPlateNumberActivity.REQUEST_CODE;
                // Throws NullPointerException before any UI is touched if target is null.
                Objects.requireNonNull(unBindPlateNumberActivity);
                // Kinds 1, 2 and 7 share this success path: a toast is posted, then the countdown
                // view in that screen's binding is started. The payload is ignored.
                ToastDispatcher.postToast("发送成功");
                ((ActivityUnbindPlateBinding) unBindPlateNumberActivity.binding).countdownView.start();
                return;
            case 2:
                ForgetPwdActivity forgetPwdActivity = (ForgetPwdActivity) this.target;
                int forgetSource = ForgetPwdActivity.defaultSource;
                Objects.requireNonNull(forgetPwdActivity);
                ToastDispatcher.postToast("发送成功");
                ((ActivityForgetBinding) forgetPwdActivity.binding).countdownView.start();
                return;
            case 3:
                LoginActivity loginActivity = (LoginActivity) this.target;
                AgreementBean agreementBean = (AgreementBean) obj;
                int loginCode = LoginActivity.DEFAULT_CODE;
                Objects.requireNonNull(loginActivity);
                // A null AgreementBean leaves both the stored settings and the screen untouched.
                if (agreementBean != null) {
                    // Both stored ids default to 0 when nothing has been saved yet. On a first
                    // run, any nonzero id from the server therefore counts as a change.
                    int savedPrivacyId = AppSettings.getInt("APP_PRIVACY_ID", 0);
                    int savedUserServeId = AppSettings.getInt("APP_USER_SERVE_ID", 0);
                    int appPrivacy = agreementBean.getAppPrivacy();
                    int appUserServe = agreementBean.getAppUserServe();
                    // If either server id differs from the stored one, both read flags are cleared
                    // and both new ids are saved. For example, stored privacy 3 and user 5 against
                    // server 4 and 5 differ on privacy, so both flags become false and the stored
                    // ids become 4 and 5.
                    if (savedPrivacyId != appPrivacy || savedUserServeId != appUserServe) {
                        AppSettings.saveBoolean("IS_READ_PRIVACY", false);
                        AppSettings.saveBoolean("IS_READ_USER", false);
                        AppSettings.saveInt("APP_PRIVACY_ID", appPrivacy);
                        AppSettings.saveInt("APP_USER_SERVE_ID", appUserServe);
                    }
                    // viewId selects one of three link ids. Any other id shows no dialog, but the
                    // id comparison and flag reset above have already run.
                    int viewId = agreementBean.getViewId();
                    if (viewId != com.valralix.bsm.R.id.privacyText) {
                        if (viewId != com.valralix.bsm.R.id.userProtocolText) {
                            // For this link id, a true isNotAgreed shows both titles with callback
                            // mode 2. Otherwise only one title is shown, with mode 3. The mode
                            // numbers are passed as they are to LoginExitCallback.
                            if (viewId == com.valralix.bsm.R.id.userProtocolGaussText) {
                                if (AppSettings.isNotAgreed()) {
                                    AgreementDialog.show(loginActivity, new LoginExitCallback(loginActivity, 2), "用户协议", "隐私协议");
                                } else {
                                    AgreementDialog.show(loginActivity, new LoginExitCallback(loginActivity, 3), "用户协议");
                                }
                            }
                        } else if (AppSettings.isNotAgreed()) {
                            // For userProtocolText, a true isNotAgreed shows both titles in the
                            // opposite order with mode 1. Otherwise a single title is shown with
                            // mode 2.
                            AgreementDialog.show(loginActivity, new LoginExitCallback(loginActivity, 1), "隐私协议", "用户协议");
                        } else {
                            AgreementDialog.show(loginActivity, new LoginExitCallback(loginActivity, 2), "隐私协议");
                        }
                    } else {
                        // In the privacyText branch the two read flags decide which agreement is
                        // still unread. If isNotAgreed is true, both titles are shown. If only
                        // privacy is read, the other title is shown with mode 0. If only the user
                        // flag is read, the other title is shown with mode 1. In every remaining
                        // case the checkbox is checked and made visible (0), and the avatar image
                        // is set gone (8).
                        boolean readPrivacy = AppSettings.getBoolean("IS_READ_PRIVACY", false);
                        boolean readUser = AppSettings.getBoolean("IS_READ_USER", false);
                        if (AppSettings.isNotAgreed()) {
                            AgreementDialog.show(loginActivity, new LoginExitCallback(loginActivity, 0), "隐私协议", "用户协议");
                        } else if (readPrivacy && !readUser) {
                            AgreementDialog.show(loginActivity, new LoginExitCallback(loginActivity, 0), "用户协议");
                        } else if (readUser && !readPrivacy) {
                            AgreementDialog.show(loginActivity, new LoginExitCallback(loginActivity, 1), "隐私协议");
                        } else {
                            ((ActivityLoginBinding) loginActivity.binding).rememberCheckBox.setChecked(true);
                            ((ActivityLoginBinding) loginActivity.binding).rememberCheckBox.setVisibility(0);
                            ((ActivityLoginBinding) loginActivity.binding).avatarImage.setVisibility(8);
                            return;
                        }
                    }
                }
                return;
            case 4:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                AgreementBean registerAgreement = (AgreementBean) obj;
                Objects.requireNonNull(registerActivity);
                // Runs the same agreement logic as kind 3, but with RegisterCallback and the
                // register binding's checkbox and eye image. Kinds 3, 4 and 6 repeat this logic,
                // so a rule changed in one should be changed in all three.
                if (registerAgreement != null) {
                    int registerPrivacyId = AppSettings.getInt("APP_PRIVACY_ID", 0);
                    int registerUserServeId = AppSettings.getInt("APP_USER_SERVE_ID", 0);
                    int registerAppPrivacy = registerAgreement.getAppPrivacy();
                    int registerAppUserServe = registerAgreement.getAppUserServe();
                    // This check uses the same reset rule as the login branch: any mismatch clears
                    // both read flags and stores both server ids.
                    if (registerPrivacyId != registerAppPrivacy || registerUserServeId != registerAppUserServe) {
                        AppSettings.saveBoolean("IS_READ_PRIVACY", false);
                        AppSettings.saveBoolean("IS_READ_USER", false);
                        AppSettings.saveInt("APP_PRIVACY_ID", registerAppPrivacy);
                        AppSettings.saveInt("APP_USER_SERVE_ID", registerAppUserServe);
                    }
                    // The same three link ids are handled as on the login screen. An unknown id
                    // shows nothing.
                    int registerViewId = registerAgreement.getViewId();
                    if (registerViewId != com.valralix.bsm.R.id.privacyText) {
                        if (registerViewId != com.valralix.bsm.R.id.userProtocolText) {
                            if (registerViewId == com.valralix.bsm.R.id.userProtocolGaussText) {
                                if (AppSettings.isNotAgreed()) {
                                    AgreementDialog.show(registerActivity, new RegisterCallback(registerActivity, 2), "用户协议", "隐私协议");
                                } else {
                                    AgreementDialog.show(registerActivity, new RegisterCallback(registerActivity, 3), "用户协议");
                                }
                            }
                        } else if (AppSettings.isNotAgreed()) {
                            AgreementDialog.show(registerActivity, new RegisterCallback(registerActivity, 1), "隐私协议", "用户协议");
                        } else {
                            AgreementDialog.show(registerActivity, new RegisterCallback(registerActivity, 2), "隐私协议");
                        }
                    } else {
                        // The flags are read only after any reset above, so a changed agreement id
                        // makes both flags false here.
                        boolean registerReadPrivacy = AppSettings.getBoolean("IS_READ_PRIVACY", false);
                        boolean registerReadUser = AppSettings.getBoolean("IS_READ_USER", false);
                        if (AppSettings.isNotAgreed()) {
                            AgreementDialog.show(registerActivity, new RegisterCallback(registerActivity, 0), "隐私协议", "用户协议");
                        } else if (registerReadPrivacy && !registerReadUser) {
                            AgreementDialog.show(registerActivity, new RegisterCallback(registerActivity, 0), "用户协议");
                        } else if (registerReadUser && !registerReadPrivacy) {
                            AgreementDialog.show(registerActivity, new RegisterCallback(registerActivity, 1), "隐私协议");
                        } else {
                            ((ActivityRegisterBinding) registerActivity.binding).agreeCheckBox.setChecked(true);
                            ((ActivityRegisterBinding) registerActivity.binding).agreeCheckBox.setVisibility(0);
                            ((ActivityRegisterBinding) registerActivity.binding).eyeImage.setVisibility(8);
                            return;
                        }
                    }
                }
                return;
            case 5:
                SetPWDActivity setPWDActivity = (SetPWDActivity) this.target;
                Objects.requireNonNull(setPWDActivity);
                // The toast is posted before the source check, so it also appears for sources that
                // match none of the branches below.
                ToastDispatcher.postToast("设置成功");
                // The source extra picks the next step. Source 1 opens NumberplateActivity with
                // the token, the current mobile and the new password. Sources 2 and 3 close this
                // screen. Source 4 logs out and reopens login. Any other value does nothing beyond
                // the toast.
                int source = setPWDActivity.getIntExtra("source");
                if (source == 1) {
                    Intent intent = new Intent(setPWDActivity, NumberplateActivity.class);
                    intent.putExtra("token", setPWDActivity.getStringExtra("token"));
                    intent.putExtra("currentMobile", setPWDActivity.getStringExtra("currentMobile"));
                    Editable text = ((ActivitySetPwdactivityBinding) setPWDActivity.binding).newPasswordEditText.getText();
                    // A null Editable becomes an empty string, so the password extra is never
                    // null.
                    intent.putExtra("password", text != null ? text.toString() : "");
                    setPWDActivity.startActivity(intent);
                } else if (source == 2 || source == 3) {
                    setPWDActivity.finish();
                } else if (source == 4) {
                    // The stored login info is removed and the push account unbound before the
                    // login screen is launched.
                    AppSettings.kv.removeValueForKey("LOCAL_LOGIN_INFO");
                    PushServiceFactory.getCloudPushService().unbindAccount(new PushUnbindCallback());
                    Intent loginIntent = new Intent(setPWDActivity, LoginActivity.class);
                    loginIntent.putExtra("showBack", false);
                    // The flags must be on the intent before startActivity. Adding them afterwards
                    // would have no effect on this launch.
                    loginIntent.addFlags(268468224);
                    setPWDActivity.startActivity(loginIntent);
                    // finish runs after the login activity is started, so this screen closes only
                    // once that launch has been requested.
                    setPWDActivity.finish();
                }
                return;
            case 6:
                SmsLoginActivity smsLoginActivity = (SmsLoginActivity) this.target;
                AgreementBean smsAgreement = (AgreementBean) obj;
                Objects.requireNonNull(smsLoginActivity);
                if (smsAgreement != null) {
                    int smsPrivacyId = AppSettings.getInt("APP_PRIVACY_ID", 0);
                    int smsUserServeId = AppSettings.getInt("APP_USER_SERVE_ID", 0);
                    int smsAppPrivacy = smsAgreement.getAppPrivacy();
                    int smsAppUserServe = smsAgreement.getAppUserServe();
                    if (smsPrivacyId != smsAppPrivacy || smsUserServeId != smsAppUserServe) {
                        AppSettings.saveBoolean("IS_READ_PRIVACY", false);
                        AppSettings.saveBoolean("IS_READ_USER", false);
                        AppSettings.saveInt("APP_PRIVACY_ID", smsAppPrivacy);
                        AppSettings.saveInt("APP_USER_SERVE_ID", smsAppUserServe);
                    }
                    int smsViewId = smsAgreement.getViewId();
                    if (smsViewId != com.valralix.bsm.R.id.privacyText) {
                        if (smsViewId != com.valralix.bsm.R.id.userProtocolText) {
                            if (smsViewId == com.valralix.bsm.R.id.userProtocolGaussText) {
                                if (AppSettings.isNotAgreed()) {
                                    AgreementDialog.show(smsLoginActivity, new SmsLoginCallback(smsLoginActivity, 2), "用户协议", "隐私协议");
                                } else {
                                    AgreementDialog.show(smsLoginActivity, new SmsLoginCallback(smsLoginActivity, 3), "用户协议");
                                }
                            }
                        } else if (AppSettings.isNotAgreed()) {
                            AgreementDialog.show(smsLoginActivity, new SmsLoginCallback(smsLoginActivity, 1), "隐私协议", "用户协议");
                        } else {
                            AgreementDialog.show(smsLoginActivity, new SmsLoginCallback(smsLoginActivity, 2), "隐私协议");
                        }
                    } else {
                        boolean smsReadPrivacy = AppSettings.getBoolean("IS_READ_PRIVACY", false);
                        boolean smsReadUser = AppSettings.getBoolean("IS_READ_USER", false);
                        if (AppSettings.isNotAgreed()) {
                            AgreementDialog.show(smsLoginActivity, new SmsLoginCallback(smsLoginActivity, 0), "隐私协议", "用户协议");
                        } else if (smsReadPrivacy && !smsReadUser) {
                            AgreementDialog.show(smsLoginActivity, new SmsLoginCallback(smsLoginActivity, 0), "用户协议");
                        } else if (smsReadUser && !smsReadPrivacy) {
                            AgreementDialog.show(smsLoginActivity, new SmsLoginCallback(smsLoginActivity, 1), "隐私协议");
                        } else {
                            ((ActivitySmsLoginBinding) smsLoginActivity.binding).agreementCheckBox.setChecked(true);
                            ((ActivitySmsLoginBinding) smsLoginActivity.binding).agreementCheckBox.setVisibility(0);
                            ((ActivitySmsLoginBinding) smsLoginActivity.binding).imageView.setVisibility(8);
                            return;
                        }
                    }
                }
                return;
            case 7:
                UnbindingPlateActivity unbindingPlateActivity = (UnbindingPlateActivity) this.target;
                // Same toast-and-countdown path as kinds 1 and 2, using this screen's own binding.
                Objects.requireNonNull(unbindingPlateActivity);
                ToastDispatcher.postToast("发送成功");
                ((ActivityUnbindingPlateBinding) unbindingPlateActivity.binding).countdownView.start();
                return;
            case 8:
                AppointmentRecordActivity appointmentRecordActivity = (AppointmentRecordActivity) this.target;
                AppointmentBean appointmentBean = (AppointmentBean) obj;
                Objects.requireNonNull(appointmentRecordActivity);
                // The server's pageNum becomes the screen's current page. The screen's page
                // counter therefore follows the response, not the request that was sent.
                List<AppointmentBean.ListDTO> appointmentList = appointmentBean.getList();
                appointmentRecordActivity.pageNo = appointmentBean.getPageNum();
                // Page 1 clears the list and ends the refresh animation. Any other page keeps the
                // list and ends the load-more animation, so the list is appended to.
                if (appointmentRecordActivity.pageNo == 1) {
                    appointmentRecordActivity.appointments.clear();
                    ((ActivityAppointmentRecordBinding) appointmentRecordActivity.binding).refreshLayout.finishRefresh();
                } else {
                    ((ActivityAppointmentRecordBinding) appointmentRecordActivity.binding).refreshLayout.finishLoadMore();
                }
                // A null page list adds nothing, but the animation has already ended and the
                // adapter is still notified.
                if (appointmentList != null) {
                    appointmentRecordActivity.appointments.addAll(appointmentList);
                }
                appointmentRecordActivity.recordAdapter.notifyDataSetChanged();
                // While fewer items are held than total, load more stays enabled. Once size
                // reaches total, load more is disabled and the footer is shown. For example, with
                // total 25 and pages of 10, size is 20 after page 2, so load more stays on; after
                // page 3 size is 25, so it is turned off and the footer is set.
                if (appointmentRecordActivity.appointments.size() < appointmentBean.getTotal()) {
                    ((ActivityAppointmentRecordBinding) appointmentRecordActivity.binding).refreshLayout.setEnableLoadMore(true);
                    // The footer is only removed or set when the list is non-empty. An empty list
                    // leaves the footer as it was.
                    if (appointmentRecordActivity.appointments.size() > 0) {
                        appointmentRecordActivity.recordAdapter.removeFooterView(appointmentRecordActivity.footView);
                        return;
                    }
                    return;
                }
                ((ActivityAppointmentRecordBinding) appointmentRecordActivity.binding).refreshLayout.setEnableLoadMore(false);
                if (appointmentRecordActivity.appointments.size() > 0) {
                    appointmentRecordActivity.recordAdapter.setFooterView(appointmentRecordActivity.footView);
                    return;
                }
                return;
            case 9:
                BatteryInfoActivity batteryInfoActivity = (BatteryInfoActivity) this.target;
                BatteryInfoBean batteryInfoBean = (BatteryInfoBean) obj;
                // Replaces the adapter's whole list with the charger info. Neither target nor obj
                // is checked for null first.
                batteryInfoActivity.batteryAdapter.setList(batteryInfoBean.getChargerInfoList());
                return;
            case 10:
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) this.target;
                OrderDetailBean orderDetailBean = (OrderDetailBean) obj;
                Objects.requireNonNull(orderDetailActivity);
                // A null OrderDetailBean leaves the whole screen unchanged.
                if (orderDetailBean != null) {
                    String paymentStatus = orderDetailBean.getPaymentStatus();
                    // A null status throws here, before the string switch, which would otherwise
                    // throw on null itself.
                    Objects.requireNonNull(paymentStatus);
                    // Statuses "0" and "2" use the error icon and "1" the success icon, each with
                    // its own text. Any other value leaves the status image and text as they were.
                    switch (paymentStatus) {
                        case "0":
                            ((ActivityOrderDetailBinding) orderDetailActivity.binding).statusImage.setImageResource(R.mipmap.order_status_error);
                            ((ActivityOrderDetailBinding) orderDetailActivity.binding).statusText.setText("未支付");
                            break;
                        case "1":
                            ((ActivityOrderDetailBinding) orderDetailActivity.binding).statusImage.setImageResource(R.mipmap.order_status_success);
                            ((ActivityOrderDetailBinding) orderDetailActivity.binding).statusText.setText("已支付");
                            break;
                        case "2":
                            ((ActivityOrderDetailBinding) orderDetailActivity.binding).statusImage.setImageResource(R.mipmap.order_status_error);
                            ((ActivityOrderDetailBinding) orderDetailActivity.binding).statusText.setText("部分支付");
                            break;
                        default:
                            break;
                    }
                    // Like the payment status, a null evaluation value throws here.
                    String hasEvaluated = orderDetailBean.getHasEvaluated();
                    Objects.requireNonNull(hasEvaluated);
                    // The first literal enables the button with the enabled background and hides
                    // the evaluation layout. The second greys the button and shows the layout with
                    // stars. Any other value changes none of these views.
                    if (!hasEvaluated.equals("去评价")) {
                        if (hasEvaluated.equals("已评价")) {
                            ((ActivityOrderDetailBinding) orderDetailActivity.binding).evaluateButton.setText("已评价");
                            ((ActivityOrderDetailBinding) orderDetailActivity.binding).evaluateButton.setBackgroundResource(R.drawable.evaluate_not_enable_bg);
                            ((ActivityOrderDetailBinding) orderDetailActivity.binding).evaluateLayout.setVisibility(0);
                            // The rating bar is capped at 5 by Math.min. Text is set only for
                            // scores 1 to 5, so a score of 7 shows five stars and leaves scoreText
                            // unchanged, and 0 sets no text at all.
                            int score = orderDetailBean.getScore();
                            ((ActivityOrderDetailBinding) orderDetailActivity.binding).ratingBar.setStar(Math.min(score, 5));
                            if (score == 1) {
                                ((ActivityOrderDetailBinding) orderDetailActivity.binding).scoreText.setText(R.string.star_one);
                            } else if (score == 2) {
                                ((ActivityOrderDetailBinding) orderDetailActivity.binding).scoreText.setText(R.string.star_two);
                            } else if (score == 3) {
                                ((ActivityOrderDetailBinding) orderDetailActivity.binding).scoreText.setText(R.string.star_three);
                            } else if (score == 4) {
                                ((ActivityOrderDetailBinding) orderDetailActivity.binding).scoreText.setText(R.string.star_four);
                            } else if (score == 5) {
                                ((ActivityOrderDetailBinding) orderDetailActivity.binding).scoreText.setText(R.string.star_five);
                            }
                        }
                    } else {
                        ((ActivityOrderDetailBinding) orderDetailActivity.binding).evaluateButton.setText("去评价");
                        ((ActivityOrderDetailBinding) orderDetailActivity.binding).evaluateButton.setBackgroundResource(R.drawable.evaluate_enable_bg);
                        ((ActivityOrderDetailBinding) orderDetailActivity.binding).evaluateLayout.setVisibility(8);
                    }
                    // The plate number is dereferenced without a null check. Plates longer than
                    // two characters get a space after the first two, so "AB1234" shows as "AB
                    // 1234". Plates of one or two characters are shown as they are, and an empty
                    // one leaves plateText unchanged.
                    String plateNumber = orderDetailBean.getPlateNumber();
                    if (!plateNumber.isEmpty()) {
                        if (plateNumber.length() > 2) {
                            String platePrefix = plateNumber.substring(0, 2);
                            String plateSuffix = plateNumber.substring(2);
                            ((ActivityOrderDetailBinding) orderDetailActivity.binding).plateText.setText(platePrefix + ' ' + plateSuffix);
                        } else {
                            ((ActivityOrderDetailBinding) orderDetailActivity.binding).plateText.setText(plateNumber);
                        }
                    }
                    ((ActivityOrderDetailBinding) orderDetailActivity.binding).moneyText.setText(CommonUtils.formatTwoDecimals(orderDetailBean.getMoney()));
                    ((ActivityOrderDetailBinding) orderDetailActivity.binding).orderNoText.setText("订单号：" + orderDetailBean.getOsn());
                    ((ActivityOrderDetailBinding) orderDetailActivity.binding).stationNameText.setText(orderDetailBean.getStationName());
                    ((ActivityOrderDetailBinding) orderDetailActivity.binding).pitStopTimeText.setText(orderDetailBean.getPitStopTime());
                    ((ActivityOrderDetailBinding) orderDetailActivity.binding).numberBeforeSwapText.setText(String.valueOf(orderDetailBean.getNumberBeforeSwap()));
                    ((ActivityOrderDetailBinding) orderDetailActivity.binding).numberAfterSwapText.setText(String.valueOf(orderDetailBean.getNumberAfterSwap()));
                    ((ActivityOrderDetailBinding) orderDetailActivity.binding).electText.setText(CommonUtils.formatTwoDecimals(orderDetailBean.getElect()) + " kWh");
                    ((ActivityOrderDetailBinding) orderDetailActivity.binding).electMoneyText.setText("¥ " + CommonUtils.formatTwoDecimals(orderDetailBean.getElectMoney()));
                    ((ActivityOrderDetailBinding) orderDetailActivity.binding).serviceMoneyText.setText("¥ " + CommonUtils.formatTwoDecimals(orderDetailBean.getServiceMoney()));
                    ((ActivityOrderDetailBinding) orderDetailActivity.binding).compositeMoneyText.setText("¥ " + CommonUtils.formatTwoDecimals(orderDetailBean.getCompositeMoney()));
                    ((ActivityOrderDetailBinding) orderDetailActivity.binding).settlementText.setText("¥ " + CommonUtils.formatTwoDecimals(orderDetailBean.getSettlementAmount()));
                    ((ActivityOrderDetailBinding) orderDetailActivity.binding).payTimeText.setText(orderDetailBean.getPayTime());
                    // The money fields go through formatTwoDecimals, with the electricity value
                    // suffixed " kWh" and the amounts prefixed "¥ ". The order number carries a
                    // fixed label and the times are shown as received.
                    return;
                }
                return;
            case 11:
                OrderEvaluateInfoActivity orderEvaluateInfoActivity = (OrderEvaluateInfoActivity) this.target;
                EvaluateDetail evaluateDetail = (EvaluateDetail) obj;
                Objects.requireNonNull(orderEvaluateInfoActivity);
                // A null EvaluateDetail leaves the screen unchanged.
                if (evaluateDetail != null) {
                    // Empty or null tag text hides both the tag icon and the tag text view.
                    // Otherwise only the text is set, and the visibility is left as it was.
                    String starMarkNames = evaluateDetail.getStarMarkNames();
                    if (TextUtils.isEmpty(starMarkNames)) {
                        ((ActivityOrderEvaluateInfoBinding) orderEvaluateInfoActivity.binding).iconTag.setVisibility(8);
                        ((ActivityOrderEvaluateInfoBinding) orderEvaluateInfoActivity.binding).tvTag.setVisibility(8);
                    } else {
                        ((ActivityOrderEvaluateInfoBinding) orderEvaluateInfoActivity.binding).tvTag.setText(starMarkNames);
                    }
                    // Empty or null content hides the content view. It is not made visible again
                    // when content is present.
                    String evlContent = evaluateDetail.getEvlContent();
                    if (TextUtils.isEmpty(evlContent)) {
                        ((ActivityOrderEvaluateInfoBinding) orderEvaluateInfoActivity.binding).tvContent.setVisibility(8);
                    } else {
                        ((ActivityOrderEvaluateInfoBinding) orderEvaluateInfoActivity.binding).tvContent.setText(evlContent);
                    }
                    // Uses the same cap at 5 and the same mapping from 1 to 5 to text as the order
                    // detail branch. Station name passes through emptyIfNull, but evaluationTime
                    // is set directly.
                    int starLevel = evaluateDetail.getStarLevel();
                    ((ActivityOrderEvaluateInfoBinding) orderEvaluateInfoActivity.binding).ratingBar.setStar(Math.min(starLevel, 5));
                    ((ActivityOrderEvaluateInfoBinding) orderEvaluateInfoActivity.binding).tvStation.setText(CommonUtils.emptyIfNull(evaluateDetail.getStationName()));
                    ((ActivityOrderEvaluateInfoBinding) orderEvaluateInfoActivity.binding).tvDate.setText(evaluateDetail.getEvaluationTime());
                    if (starLevel == 1) {
                        ((ActivityOrderEvaluateInfoBinding) orderEvaluateInfoActivity.binding).tvEvaluate.setText(R.string.star_one);
                    } else if (starLevel == 2) {
                        ((ActivityOrderEvaluateInfoBinding) orderEvaluateInfoActivity.binding).tvEvaluate.setText(R.string.star_two);
                    } else if (starLevel == 3) {
                        ((ActivityOrderEvaluateInfoBinding) orderEvaluateInfoActivity.binding).tvEvaluate.setText(R.string.star_three);
                    } else if (starLevel == 4) {
                        ((ActivityOrderEvaluateInfoBinding) orderEvaluateInfoActivity.binding).tvEvaluate.setText(R.string.star_four);
                    } else if (starLevel == 5) {
                        ((ActivityOrderEvaluateInfoBinding) orderEvaluateInfoActivity.binding).tvEvaluate.setText(R.string.star_five);
                    }
                }
                return;
            case 12:
                OrderRecordActivity orderRecordActivity = (OrderRecordActivity) this.target;
                OrderBean orderBean = (OrderBean) obj;
                Objects.requireNonNull(orderRecordActivity);
                // Applies the same paging rules as kind 8 to the order list, adapter and footer.
                List<OrderBean.ListDTO> orderItems = orderBean.getList();
                orderRecordActivity.pageNo = orderBean.getPageNum();
                if (orderRecordActivity.pageNo == 1) {
                    orderRecordActivity.orderList.clear();
                    ((ActivityOrderRecordBinding) orderRecordActivity.binding).refreshLayout.finishRefresh();
                } else {
                    ((ActivityOrderRecordBinding) orderRecordActivity.binding).refreshLayout.finishLoadMore();
                }
                if (orderItems != null) {
                    orderRecordActivity.orderList.addAll(orderItems);
                }
                orderRecordActivity.orderAdapter.notifyDataSetChanged();
                // Load more is enabled exactly while the held orders number fewer than total. The
                // footer is toggled only for a non-empty list.
                if (orderRecordActivity.orderList.size() < orderBean.getTotal()) {
                    ((ActivityOrderRecordBinding) orderRecordActivity.binding).refreshLayout.setEnableLoadMore(true);
                    if (orderRecordActivity.orderList.size() > 0) {
                        orderRecordActivity.orderAdapter.removeFooterView(orderRecordActivity.footView);
                        return;
                    }
                    return;
                }
                ((ActivityOrderRecordBinding) orderRecordActivity.binding).refreshLayout.setEnableLoadMore(false);
                if (orderRecordActivity.orderList.size() > 0) {
                    orderRecordActivity.orderAdapter.setFooterView(orderRecordActivity.footView);
                    return;
                }
                return;
            case 13:
                SearchStationActivity searchStationActivity = (SearchStationActivity) this.target;
                StationBean stationBean = (StationBean) obj;
                int searchResult = SearchStationActivity.defaultResult;
                Objects.requireNonNull(searchStationActivity);
                // Replaces the activity's station list reference with the bean's list. No adapter
                // is notified in this branch.
                searchStationActivity.stationList = stationBean.getList();
                return;
            case 14:
                StationBatteryActivity stationBatteryActivity = (StationBatteryActivity) this.target;
                int stationBatteryState = StationBatteryActivity.defaultState;
                // The payload is ignored. The result only triggers a new getPowerChangeStep call
                // with the bookOrderNo extra from the activity's intent.
                stationBatteryActivity.viewModel.getPowerChangeStep(stationBatteryActivity.getStringExtra("bookOrderNo"));
                return;
            case 15:
                BookBatteryFragment bookBatteryFragment = (BookBatteryFragment) this.target;
                AppointmentBean bookAppointmentBean = (AppointmentBean) obj;
                int bookBatteryPosition = BookBatteryFragment.initialPosition;
                Objects.requireNonNull(bookBatteryFragment);
                // Applies the same paging rules as kind 8, but tracked in the fragment's pageIndex
                // field.
                List<AppointmentBean.ListDTO> bookAppointments = bookAppointmentBean.getList();
                bookBatteryFragment.pageIndex = bookAppointmentBean.getPageNum();
                if (bookBatteryFragment.pageIndex == 1) {
                    bookBatteryFragment.appointments.clear();
                    ((FragmentBookBatteryBinding) bookBatteryFragment.binding).refreshLayout.finishRefresh();
                } else {
                    ((FragmentBookBatteryBinding) bookBatteryFragment.binding).refreshLayout.finishLoadMore();
                }
                if (bookAppointments != null) {
                    bookBatteryFragment.appointments.addAll(bookAppointments);
                }
                bookBatteryFragment.bookBatteryAdapter.notifyDataSetChanged();
                // With total 0 and no items, size 0 is not below 0, so load more is turned off and
                // no footer is set because the list is empty.
                if (bookBatteryFragment.appointments.size() < bookAppointmentBean.getTotal()) {
                    ((FragmentBookBatteryBinding) bookBatteryFragment.binding).refreshLayout.setEnableLoadMore(true);
                    if (bookBatteryFragment.appointments.size() > 0) {
                        bookBatteryFragment.bookBatteryAdapter.removeFooterView(bookBatteryFragment.footView);
                        return;
                    }
                    return;
                }
                ((FragmentBookBatteryBinding) bookBatteryFragment.binding).refreshLayout.setEnableLoadMore(false);
                if (bookBatteryFragment.appointments.size() > 0) {
                    bookBatteryFragment.bookBatteryAdapter.setFooterView(bookBatteryFragment.footView);
                    return;
                }
                return;
            case 16:
                HomeFragment homeFragment = (HomeFragment) this.target;
                UserInfoBean userInfoBean = (UserInfoBean) obj;
                JoinPoint.StaticPart homeHostState = HomeFragment.findElectricityStaticPart;
                ((FragmentHomeBinding) homeFragment.binding).tvName.setText(CommonUtils.emptyIfNull(userInfoBean.getNickname()));
                ((FragmentHomeBinding) homeFragment.binding).tvPhone.setText(CommonUtils.formatPhoneNumber(userInfoBean.getMobile()));
                // The photo is loaded from the default image resource, whatever the user info
                // contains.
                com.bumptech.glide.Glide.with(homeFragment).load(R.mipmap.default_photo).into(((FragmentHomeBinding) homeFragment.binding).ivPhoto);
                return;
            case 17:
                InformationFragment informationFragment = (InformationFragment) this.target;
                ArticleBean articleBean = (ArticleBean) obj;
                int informationValue = InformationFragment.DEFAULT_VALUE;
                Objects.requireNonNull(informationFragment);
                List<ArticleBean.ListDTO> articleItems = articleBean.getList();
                // The page is stored through the fragment's setter. Unlike the other list screens,
                // page 1 clears the list without ending a refresh, and no footer is handled.
                informationFragment.setPageNum(articleBean.getPageNum());
                if (informationFragment.getPageNum() == 1) {
                    informationFragment.getArticles().clear();
                } else {
                    ((FragmentInformationBinding) informationFragment.binding).refreshLayout.finishLoadMore();
                }
                if (articleItems != null) {
                    informationFragment.getArticles().addAll(articleItems);
                }
                informationFragment.adapter.notifyDataSetChanged();
                ((FragmentInformationBinding) informationFragment.binding).refreshLayout.setEnableLoadMore(informationFragment.getArticles().size() < articleBean.getTotal());
                return;
            case 18:
                StationBatteryFragment stationBatteryFragment = (StationBatteryFragment) this.target;
                int stationBatteryPosition = StationBatteryFragment.initialPosition;
                ((StationBatteryVM) stationBatteryFragment.viewModel).getPowerChangeStep(null);
                return;
            case 19:
                AddressActivity addressActivity = (AddressActivity) this.target;
                // The raw List is cast unchecked to Tip elements. A null list would throw in the
                // loop below.
                List<Tip> tipList = (List) obj;
                JoinPoint.StaticPart addressHostState = AddressActivity.sendLocationJoinPoint;
                ((ActivityAddressBinding) addressActivity.binding).ivPosition.setVisibility(8);
                ((ActivityAddressBinding) addressActivity.binding).rvRound.setVisibility(0);
                ((ActivityAddressBinding) addressActivity.binding).rvSearch.setVisibility(8);
                // Only tips with both a point and a non-empty POI id are kept. For example, three
                // tips where one has a null point leave two rows.
                ArrayList<Tip> validTips = new ArrayList<>();
                for (Tip tip : tipList) {
                    if (tip.getPoint() != null && !TextUtils.isEmpty(tip.getPoiID())) {
                        validTips.add(tip);
                    }
                }
                AddressSearchAdapter addressSearchAdapter = addressActivity.searchAdapter;
                // The adapter's selection is reset to the first row before the new list is set, so
                // an earlier selection index is not carried into the new results.
                if (addressSearchAdapter.selectedPosition != 0) {
                    addressSearchAdapter.selectedPosition = 0;
                }
                addressSearchAdapter.setList(validTips);
                // Scrolls to the top only when there is at least one row, so an empty result
                // triggers no scroll.
                if (validTips.size() > 0) {
                    ((ActivityAddressBinding) addressActivity.binding).rvRound.scrollToPosition(0);
                    return;
                }
                return;
            case 20:
                CouponActivity couponActivity = (CouponActivity) this.target;
                DiscountCardBean discountCardBean = (DiscountCardBean) obj;
                int couponCode = CouponActivity.DEFAULT_CODE;
                Objects.requireNonNull(couponActivity);
                // A null bean skips both setList and finishRefresh.
                if (discountCardBean != null) {
                    couponActivity.couponAdapter.setList(discountCardBean.getList());
                    ((ActivityCouponBinding) couponActivity.binding).refreshLayout.finishRefresh();
                    return;
                }
                return;
            case 21:
                IMActivity iMActivity = (IMActivity) this.target;
                IMInfoBean iMInfoBean = (IMInfoBean) obj;
                JoinPoint.StaticPart imHostState = IMActivity.openGalleryPart;
                Objects.requireNonNull(iMActivity);
                // A null IMInfoBean creates no socket and connects nothing.
                if (iMInfoBean != null) {
                    ChatClient chatClient = ChatClient.getInstance();
                    String userid = iMInfoBean.getUserid();
                    String name = iMInfoBean.getName();
                    String sessionid = iMInfoBean.getSessionid();
                    String appid = iMInfoBean.getAppid();
                    // The ids are stored on the shared ChatClient singleton before the socket is
                    // built, so the handlers registered below can read them from the same
                    // instance.
                    chatClient.userId = userid;
                    chatClient.sessionId = sessionid;
                    chatClient.appId = appid;
                    try {
                        IO.Options options = new IO.Options();
                        // Limits the socket to the websocket transport.
                        options.transports = new String[]{"websocket"};
                        // The name is URI-encoded and sent twice, as name and nickname. userid,
                        // session and appid are inserted as they are.
                        options.query = "userid=" + userid + "&name=" + Uri.encode(name) + "&nickname=" + Uri.encode(name) + "&session=" + sessionid
                                + "&appid=" + appid;
                        // The endpoint is the configured base URL with "im/user" appended
                        // directly.
                        chatClient.socket = IO.socket(ServerConfig.baseUrl() + "im/user", options);
                        // Handlers are registered before connect is called, so no connect, status,
                        // message or disconnect event can arrive before its handler exists.
                        chatClient.socket.on("connect", ConnectResultCallback.INSTANCE);
                        chatClient.socket.on("status", new ConnectCallback(iMActivity));
                        chatClient.socket.on("message", new ConnectMessageCallback(iMActivity));
                        chatClient.socket.on("disconnect", new DisconnectCallback(chatClient, iMActivity));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    // The socket is read back from the singleton. If creation failed, a socket
                    // from an earlier call is connected instead, and null means none exists.
                    Socket socket = ChatClient.getInstance().socket;
                    if (socket != null) {
                        socket.connect();
                    }
                    return;
                }
                return;
            case 22:
                UpdateNickNameActivity updateNickNameActivity = (UpdateNickNameActivity) this.target;
                // The payload is ignored. A successful result only closes the screen.
                updateNickNameActivity.finish();
                return;
            default:
                UserInfoActivity userInfoActivity = (UserInfoActivity) this.target;
                ((UserInfoVM) userInfoActivity.viewModel).repository.fetchData(null, true);
                return;
        }
    }

    /**
     * Delegates to ResultObserverHelper.onData, passing this instance with the message and data.
     * No screen-specific work happens here.
     */
    @Override
    public void onSuccess(String message, Object data) {
        ResultObserverHelper.onData(this, message, data);
    }

    /**
     * A failure message is handed to the helper's onStart method, together with this instance.
     */
    @Override
    public void onFailure(String message) {
        ResultObserverHelper.onStart(this, message);
    }

    /**
     * Hands the ErrorInfo to the helper's dispatchResponse method, with this instance.
     */
    @Override
    public void dispatchResult(ErrorInfo error) {
        ResultObserverHelper.dispatchResponse(this, error);
    }

    /**
     * The message and code go to the helper's onFailure method. The helper method names here do
     * not match the overriding names, so keep this mapping exactly as it is when editing.
     */
    @Override
    public void onError(String message, int code) {
        ResultObserverHelper.onFailure(this, message, code);
    }

    /**
     * Changed values go to the helper's dispatchResult method along with this instance. Whether
     * they reach onData is decided by the helper.
     */
    @Override
    public void onChanged(Object obj) {
        ResultObserverHelper.dispatchResult(this, obj);
    }
}
