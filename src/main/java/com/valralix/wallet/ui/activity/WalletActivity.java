/*
 * Shows the wallet's total and per-account balances, with a bar and a pie chart, behind an eye
 * toggle that masks or reveals the figures. initData masks everything and then runs WalletVM's
 * balance query through AnnotationMarkerAspect; results come back through the balance LiveData
 * observed by ResultDispatcher. showBalance draws from the balance field, hideBalances replaces
 * the figures with asterisks, and balanceVisible records which of the two the eye chose last. The
 * account links open BalanceInfoActivity with a title extra that selects the account there.
 */
package com.valralix.wallet.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.ui.widget.PieChartView;
import com.valralix.wallet.R;
import com.valralix.wallet.databinding.ActivityWalletBinding;
import com.valralix.wallet.model.BalanceBean;
import com.valralix.wallet.ui.viewmodel.WalletVM;

import app.result.ResultDispatcher;
import app.tasks.WalletPostTask;
import app.util.CommonUtils;

import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;

import keyboard.KeyboardUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.JoinPoint;

import pair.DecimalParts;

import org.aspectj.runtime.reflect.Factory;

import u2.ViewModelActionHandler;

public class WalletActivity extends BindBaseActivity<ActivityWalletBinding, WalletVM> {

    public boolean balanceVisible = false; // 为true时余额处于显示状态
    /**
     * Source of every figure in showBalance; while it is null, showBalance leaves the screen
     * unchanged.
     */
    public BalanceBean balance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initData() {
        try {
            // Masks the figures before the query runs, matching balanceVisible's initial false.
            hideBalances();
            // 通过切面拦截调用 WalletVM 的余额查询方法
            WalletVM viewModel = this.viewModel;
            // WalletVM's method takes no arguments, so the join point carries none and the closure
            // holds only the view model and the join point.
            JoinPoint call = Factory.makeJP(WalletVM.methodDescriptor, viewModel, viewModel);
            AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
            Object[] closureArgs = {viewModel, call};
            ProceedingJoinPoint proceeding = new WalletPostTask(closureArgs, 1).linkClosureAndJoinPoint(69648);
            // The annotation on WalletVM's method a is looked up by reflection on first use and
            // kept in a static field. A missing method throws NoSuchMethodException, which the
            // catch below rethrows.
            Annotation annotation = WalletVM.cachedAnnotation;
            if (annotation == null) {
                annotation = WalletVM.class.getDeclaredMethod("a").getAnnotation(AnnotationMarker.class);
                WalletVM.cachedAnnotation = annotation;
            }
            AnnotationMarker marker = (AnnotationMarker) annotation;
            aspect.around(proceeding);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void initView() {
        binding.pieChart.setInnerRadius(0.7f);
        // 设置点击监听器
        setClickListeners(binding.ivEye, binding.tvBalanceInfo, binding.tvService,
                binding.tvElectricity, binding.tvRent, binding.tvComprehensive);
        binding.refreshLayout.setOnRefreshListener(new ViewModelActionHandler(this));
    }

    @Override
    public Class<WalletVM> getViewModelClass() {
        return WalletVM.class;
    }

    @Override
    public void observeViewModel() {
        // initData gets nothing back from the query; its result arrives through this observer.
        viewModel.balance.observe(this, new ResultDispatcher(this));
    }

    /**
     * 隐藏账户余额信息
     */
    public final void hideBalances() {
        // 1. 更新其他账户金额图表
        binding.balanceBar.setBalances(0, 0, 0, 0);
        // 2. 更新账户总额
        binding.integerPart.setText("******"); // 用星号遮挡总额
        // 不显示小数部分
        binding.decimalPart.setVisibility(View.GONE);
        // The unit is hidden along with the decimals so that only asterisks remain; showBalance
        // sets both back to VISIBLE.
        binding.totalUnit.setVisibility(View.GONE);
        // 3. 更新其他账户金额
        binding.feeAmount.setText("******");
        binding.chargeAmount.setText("******");
        binding.compositeAmount.setText("******");
        binding.bolAmount.setText("******");
        // 4. 更新眼睛图标
        binding.ivEye.setImageResource(R.mipmap.wallet_close_eye);
        // 清空账户占比数据
        PieChartView pieChart = binding.pieChart;
        // Slices are cleared only when the chart already holds a list, and a null list is left
        // alone; invalidate redraws the emptied chart.
        if (pieChart.slices != null) {
            pieChart.slices.clear();
            pieChart.invalidate();
        }
    }

    /**
     * 显示账户余额信息
     */
    @SuppressLint("SetTextI18n")
    public final void showBalance() {
        // Returns before touching any view, so whatever hideBalances drew stays on screen.
        if (balance == null) return;
        float feeBalance = balance.getFeeBalance();
        float chargeBalance = balance.getChargeBalance();
        float bolBalance = balance.getBolBalance();
        float compositeBalance = balance.getCompositeBalance();
        // 切割总金额，提取整数部分和小数部分
        DecimalParts parts = CommonUtils.splitDecimal(balance.getTotalBalance());
        // 1. 更新其他账户金额图表
        binding.balanceBar.setBalances(feeBalance, chargeBalance, bolBalance, compositeBalance);
        // 2. 更新账户总额
        binding.integerPart.setText((String) parts.integerPart + ".");
        binding.decimalPart.setText((String) parts.decimalPart);
        binding.totalUnit.setVisibility(View.VISIBLE);
        // 3. 更新其他账户金额
        binding.feeAmount.setText(CommonUtils.formatTwoDecimals(feeBalance) + " 元");
        binding.chargeAmount.setText(CommonUtils.formatTwoDecimals(chargeBalance) + " 元");
        binding.bolAmount.setText(CommonUtils.formatTwoDecimals(bolBalance) + " 元");
        binding.compositeAmount.setText(CommonUtils.formatTwoDecimals(compositeBalance) + " 元");
        // 4. 更新账户占比图表
        float feePay = balance.getFeePay();
        float chargePay = balance.getChargePay();
        float bolPay = balance.getBolPay();
        float compositePay = balance.getCompositePay();
        // Every slice gets the same total. For example, pays of 30, 10, 0 and 60 give a sliceTotal
        // of 100 and four slices of 30, 10, 0 and 60 out of 100.
        float sliceTotal = feePay + chargePay + bolPay + compositePay;
        // When all four pays are zero the chart is cleared instead, so no slice is built with a
        // total of 0.
        if (feePay == 0 && chargePay == 0 && bolPay == 0 && compositePay == 0) {
            // 清空账户占比数据
            PieChartView pieChart = binding.pieChart;
            if (pieChart.slices != null) {
                pieChart.slices.clear();
                pieChart.invalidate();
            }
        } else {
            List<PieChartView.Slice> data = new ArrayList<>();
            // 添加各扇形
            data.add(new PieChartView.Slice(feePay, 0xFF4F87F6, sliceTotal)); // 蓝色
            data.add(new PieChartView.Slice(chargePay, 0xFFBF62FD, sliceTotal)); // 紫色
            data.add(new PieChartView.Slice(bolPay, 0xFFFF9B00, sliceTotal)); // 橙色
            data.add(new PieChartView.Slice(compositePay, 0xFF0DA8D6, sliceTotal)); // 青色
            // 设置数据并刷新
            PieChartView pieChart = binding.pieChart;
            // The new slices are copied into the chart's own list; if that list is null the chart
            // is not updated.
            if (pieChart.slices != null) {
                pieChart.slices.clear();
                pieChart.slices.addAll(data);
                pieChart.invalidate();
            }
        }
        // 5. 更新眼睛图标
        binding.ivEye.setImageResource(R.mipmap.wallet_open_eye);
        // Shows again the decimals that hideBalances hid; the unit was already made visible above.
        binding.decimalPart.setVisibility(View.VISIBLE);
    }

    /**
     * 点击事件处理
     * 根据用户的操作，执行相应的功能
     */
    @Override
    public void onClick(View v) {

        // Shows the figures when balanceVisible is false and hides them when it is true, then flips
        // the flag. If balance is still null, the flag flips even though nothing is shown.
        if (v.getId() == R.id.iv_eye) {
            // 切换显示或隐藏账户余额
            if (balanceVisible) {
                hideBalances();
            } else {
                showBalance();
            }
            balanceVisible = !balanceVisible;
        } else if (v.getId() == R.id.tv_balance_info) {
            // 打开余额明细页面
            Intent intent = new Intent(getActivity(), BalanceInfoActivity.class);
            intent.putExtra("title", "余额明细");
            startActivity(intent);
        } else if (v.getId() == R.id.tv_service) {
            // 打开服务费账户明细页面
            Intent intent = new Intent(getActivity(), BalanceInfoActivity.class);
            intent.putExtra("title", "服务费账户明细");
            startActivity(intent);
        } else if (v.getId() == R.id.tv_electricity) {
            // 打开基础电费账户明细页面
            Intent intent = new Intent(getActivity(), BalanceInfoActivity.class);
            intent.putExtra("title", "基础电费账户明细");
            startActivity(intent);
        } else if (v.getId() == R.id.tv_rent) {
            // 打开租金账户明细页面
            Intent intent = new Intent(getActivity(), BalanceInfoActivity.class);
            intent.putExtra("title", "租金账户明细");
            startActivity(intent);
        } else if (v.getId() == R.id.tv_comprehensive) {
            // 打开综合换电明细页面
            Intent intent = new Intent(getActivity(), BalanceInfoActivity.class);
            intent.putExtra("title", "综合换电明细");
            startActivity(intent);
        }
    }

    @Override
    public boolean isImmersive() {
        return true;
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

    // 不声明即抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This lets the reflection exceptions caught in initData pass on as they are, without a
        // throws clause on initData.
        throw (T) thrown;
    }
}
