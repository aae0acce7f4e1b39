/*
 * Drives a profile screen: a pull-to-refresh coupon list, five wallet amounts that can be masked
 * or shown, and taps that open settings, messages, coupons and the user-info screen. Loading
 * always goes through loadData, which the first data init, each pull-to-refresh and every resume
 * after the first call. loadData asks the view model's user model to fetch, then hands a join
 * point for TeamMineVM to AnnotationMarkerAspect's around advice. Results arrive through the four
 * LiveData that observeViewModel registers, and showBalances formats whatever the balance field
 * holds at the moment it runs.
 */
package com.valralix.mine.ui.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.JoinPoint;

import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.bsm.common.base.BindBaseFragment;
import com.valralix.mine.R;
import com.valralix.mine.databinding.FragmentTeamMineBinding;
import com.valralix.wallet.model.BalanceBean;
import com.valralix.mine.ui.activity.CouponActivity;
import com.valralix.mine.ui.activity.MessageActivity;
import com.valralix.mine.ui.activity.SettingActivity;
import com.valralix.mine.ui.activity.UserInfoActivity;
import com.valralix.mine.ui.adapter.TeamCouponAdapter;
import com.valralix.mine.ui.viewmodel.TeamMineVM;

import app.analytics.Analytics;
import core.AppHolder;

import dialogs.ConfirmDialog;

import app.monitor.AppContextHolder;

import observers.FragmentObserver;
import observers.FragmentValueObserver;

import app.task.SetPwdSearchTeamTask;

import app.util.CommonUtils;

import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

public class MineFragment extends BindBaseFragment<BaseActivity, FragmentTeamMineBinding, TeamMineVM> {
    public static final int defaultCode = 0;
    /**
     * Starts with an empty list; because setUseEmpty(true) is set, the no_coupon_view layout is
     * shown while the adapter holds no items.
     */
    public TeamCouponAdapter couponAdapter;
    /**
     * Read only by showBalances; while it is null, showing balances changes neither the amounts
     * nor the eye icon.
     */
    public BalanceBean balance;
    /**
     * Starts false and flips after every eye tap, so the first tap calls showBalances and the
     * second calls hideBalances.
     */
    public boolean eyeClosed = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_mine;
    }

    @Override
    public void initRefresh() {
        // A pull gesture goes through the same loadData path as the other loads, with refresh set
        // to true.
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData(true));
    }

    @Override
    public void initView() {
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 禁用 item 变更动画
        RecyclerView.ItemAnimator animator = viewBinding.recyclerView.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        couponAdapter = new TeamCouponAdapter(new ArrayList<>());
        couponAdapter.setUseEmpty(true);
        viewBinding.recyclerView.setAdapter(couponAdapter);
        couponAdapter.setEmptyView(R.layout.no_coupon_view);

        // Every id listed here is routed to onClick; a view left out of this list gets no click
        // handling there.
        setClickListenersByIds(R.id.iv_service, R.id.iv_setting, R.id.iv_photo, R.id.tv_name,
                R.id.tv_plate, R.id.tv_fleet, R.id.tv_more, R.id.iv_eye, R.id.tv_to_wallet, R.id.iv_message);
    }

    @Override
    public void initData() {
        // First load when the fragment sets up its data; onResume skips its own first pass because
        // of this call.
        loadData(false);
    }

    /**
     * Coming back from a screen opened here (the messages, the wallet, the profile) reloads what
     * that screen may have changed, such as the unread-message dot.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Example: on the first resume the flag is false, so nothing reloads and the flag becomes
        // true; after returning from MessageActivity the flag is true, so loadData(false) runs.
        if (resumedBefore) {
            loadData(false);
        }
        resumedBefore = true;
    }

    /**
     * Java default false; set to true only at the end of onResume.
     */
    public boolean resumedBefore;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_service) {
            AppContextHolder.getApp().getString(com.valralix.bsm.common.R.string.common_web_tip);
            AppContextHolder.getApp().getString(com.valralix.bsm.common.R.string.confirm);
            // Dialog text comes from string resources: the contact title, the email string and the
            // acknowledge label.
            String showContent = AppContextHolder.getApp().getString(R.string.contact_us);
            String email = AppContextHolder.getApp().getString(R.string.email);
            String cancelContent = AppContextHolder.getApp().getString(R.string.know);
            // A null email string stops the tap with an IllegalArgumentException before any dialog
            // is built.
            if (email == null) {
                throw new IllegalArgumentException("Dialog content not null");
            }

            if (TextUtils.isEmpty(null)) {
                // The dialog is attached to the activity that AppHolder holds, not to this
                // fragment's host.
                ConfirmDialog dialog = new ConfirmDialog(AppHolder.get().activity, true, false,
                        cancelContent, showContent, email, false, null);
                dialog.show();
            } else {
                ConfirmDialog dialog = new ConfirmDialog(AppHolder.get().activity, true, false,
                        cancelContent, showContent, email, null, false, null, null);
                dialog.show();
            }

        } else if (view.getId() == R.id.iv_setting) {
            startActivityTo(SettingActivity.class);
        } else if (view.getId() == R.id.tv_more) {
            startActivityTo(CouponActivity.class);
        } else if (view.getId() == R.id.iv_photo || view.getId() == R.id.tv_name
                || view.getId() == R.id.tv_plate || view.getId() == R.id.tv_fleet) {
            // Four views (photo, name, plate and fleet) all lead to the same user-info screen.
            startActivityTo(UserInfoActivity.class);
        } else if (view.getId() == R.id.iv_eye) {
            // The branch is chosen before the toggle: when eyeClosed is false, this tap shows the
            // amounts and then sets it to true.
            if (eyeClosed) {
                hideBalances();
            } else {
                showBalances();
            }

            eyeClosed = !eyeClosed;

        } else if (view.getId() == R.id.tv_to_wallet) {
            // This tap only records an analytics event; it does not open any screen.
            Analytics.get().track("TO_WALLET_INFO");
        } else if (view.getId() == R.id.iv_message) {
            startActivityTo(MessageActivity.class);
        }
    }

    @Override
    public void loadData(boolean refresh) {
        try {
            // The user fetch starts before the aspect runs, whatever the advice later does.
            viewModel.userModel.fetchData(null, true);
            TeamMineVM teamMineVM = viewModel;
            // 切面织入：构造连接点并交由切面处理
            JoinPoint joinPoint = Factory.makeJP(TeamMineVM.loadStaticPart, teamMineVM, teamMineVM);
            AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
            Object[] closureArgs = {teamMineVM, joinPoint};
            // Packs the view model and the join point into one closure, and the closure yields the
            // ProceedingJoinPoint that the advice receives.
            ProceedingJoinPoint proceedingJoinPoint = new SetPwdSearchTeamTask(closureArgs, 2).linkClosureAndJoinPoint(69648);
            // 缓存方法上的注解
            Annotation annotation = TeamMineVM.loadAnnotation;
            if (annotation == null) {
                annotation = TeamMineVM.class.getDeclaredMethod("a").getAnnotation(AnnotationMarker.class);
                TeamMineVM.loadAnnotation = annotation;
            }
            AnnotationMarker marker = (AnnotationMarker) annotation;
            aspect.around(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // Checked throwables from the reflection or the advice leave this method as they are,
            // without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void observeViewModel() {
        // Each LiveData is observed with this fragment as lifecycle owner, so updates stop when
        // the fragment is destroyed.
        viewModel.userModel.getResult().observe(this, new FragmentObserver(this, 0));
        viewModel.discountCard.observe(this, new FragmentValueObserver(this, 0));
        viewModel.balance.observe(this, new FragmentObserver(this, 1));
        viewModel.unreadMessage.observe(this, new FragmentValueObserver(this, 1));
    }

    public final void hideBalances() {
        // Every amount, and the total as well, is replaced by the same six-asterisk mask.
        viewBinding.serviceMoneyText.setText("******");
        viewBinding.electricityMoneyText.setText("******");
        viewBinding.rentMoneyText.setText("******");
        viewBinding.balanceText.setText("******");
        viewBinding.comprehensiveMoneyText.setText("******");
        viewBinding.eyeIcon.setImageResource(R.mipmap.wallet_close_eye);
    }

    @SuppressLint("SetTextI18n")
    public final void showBalances() {
        if (balance != null) {
            float service = balance.getFeeBalance();
            float electricity = balance.getChargeBalance();
            float rent = balance.getBolBalance();
            float comprehensive = balance.getCompositeBalance();
            float balanceValue = balance.getTotalBalance();

            // Each amount goes through CommonUtils.formatTwoDecimals and then gets the " 元"
            // suffix.
            viewBinding.balanceText.setText(CommonUtils.formatTwoDecimals(balanceValue) + " 元");
            viewBinding.serviceMoneyText.setText(CommonUtils.formatTwoDecimals(service) + " 元");
            viewBinding.electricityMoneyText.setText(CommonUtils.formatTwoDecimals(electricity) + " 元");
            viewBinding.rentMoneyText.setText(CommonUtils.formatTwoDecimals(rent) + " 元");
            viewBinding.comprehensiveMoneyText.setText(CommonUtils.formatTwoDecimals(comprehensive) + " 元");
            viewBinding.eyeIcon.setImageResource(R.mipmap.wallet_open_eye);
        }
    }

    /**
     * Generic trick: T is inferred as RuntimeException at the call site, so Java's
     * checked-exception rule lets any Throwable pass through; the RuntimeException return type
     * exists only so callers can write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
