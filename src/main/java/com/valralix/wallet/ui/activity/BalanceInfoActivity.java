/*
 * Lists balance transactions for one account, chosen by the "title" extra, with filters, a date
 * range and paged loading. initView maps the title to accountType and accountName, builds the
 * filter menu and date presets, and wires the list and the refresh layout. Every reload goes
 * through loadData, which snapshots the account, the filter and the two date labels and hands them
 * to BalanceInfoVM's query through AnnotationMarkerAspect. Results do not come back from loadData;
 * they arrive through the balanceInfo LiveData observed by ResultDispatcher. Tapping a row opens
 * BalanceDetailActivity, and onClick opens the filter and date dialogs.
 */
package com.valralix.wallet.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.wallet.R;
import com.valralix.wallet.databinding.ActivityBalanceInfoBinding;
import com.valralix.wallet.model.BalanceInfoBean;
import com.valralix.wallet.ui.adapter.BalanceInfoAdapter;
import com.valralix.wallet.ui.viewmodel.BalanceInfoVM;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.result.ResultDispatcher;
import app.tasks.BalanceQueryTask;
import app.ui.dialogs.BalanceActionHost;
import app.ui.dialogs.BalanceFilterDialog;
import app.ui.dialogs.DateRangeDialog;
import util.DateUtils;

import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;

import keyboard.KeyboardUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dateformat.DateFormatCache;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import dateoption.DateOption;
import model.MenuGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import u2.ViewModelActionHandler;

public class BalanceInfoActivity extends BindBaseActivity<ActivityBalanceInfoBinding, BalanceInfoVM>
        implements OnItemClickListener, BalanceActionHost {

    // 用于筛选余额明细的菜单项数据
    public final List<MenuGroup> filterItems = new ArrayList<>();

    // 存储账户明细列表数据，后续用于展示到列表中
    public final List<BalanceInfoBean.ListDTO> dataList = new ArrayList<>();

    // 记录当前页面标题，根据传入的不同标题展示不同类型账户明细
    public String pageTitle;

    // 账户类型，用于区分不同类型账户（如基础电费、租金等）
    public int accountType;

    // 账户名称，与accountType对应
    public String accountName;

    // 当前分页页码，用于加载更多数据
    public int pageNum = 1;

    // 适配器，用于绑定数据到RecyclerView
    public BalanceInfoAdapter adapter;
    /**
     * Starts as 全部 (all), the first option of every filter group; loadData sends it as the filter
     * argument.
     */
    public String selectedFilter = "全部";

    /**
     * Presets for DateRangeDialog, filled at the end of initView; each one ends on today's date as
     * yyyy-MM-dd.
     */
    public final List<DateOption> dateRanges = new ArrayList<>();
    /**
     * Last range type given to setDateRange; it is handed back to DateRangeDialog when that dialog
     * opens, and it is 0 before any choice.
     */
    public int dateRangeType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_info;
    }

    @Override
    public void initData() {
        loadData(1);
    }

    @Override
    public void initView() {
        // 设置顶部标题栏，标题来源于传入的页面标题
        pageTitle = getStringExtra("title");
        binding.titleView.setTitle(pageTitle);

        // 初始化筛选菜单项，先添加收支类型分类
        filterItems.add(new MenuGroup("收支类型", "全部", "充值", "支出"));

        // 根据不同页面标题，设置对应的账户类型和名称，并添加类型筛选菜单项
        switch (pageTitle) {
            case "基础电费账户明细":
                accountType = 2;
                accountName = "基础电费";
                break;
            case "服务费账户明细":
                accountType = 1;
                accountName = "服务费+服务费赠送";
                break;
            case "综合换电明细":
                accountType = 4;
                accountName = "综合换电费用";
                break;
            case "租金账户明细":
                accountType = 3;
                accountName = "租金";
                break;
            case "余额明细":
                accountType = 0;
                accountName = "余额明细";
                filterItems.add(new MenuGroup("类型", "全部", "租金", "基础电费", "服务费", "服务费赠送", "综合换电费用"));
                break;
        }

        setClickListeners(binding.tvSelect, binding.tvStartDate, binding.tvEndDate);
        // 默认开始和结束日期均为当天
        binding.tvStartDate.setText(DateFormatCache.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        binding.tvEndDate.setText(DateFormatCache.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));

        // 设置RecyclerView布局和适配器，用于展示账户明细列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives accountType, so the switch above must run before this line.
        adapter = new BalanceInfoAdapter(dataList, accountType);
        binding.recyclerView.setAdapter(adapter);

        // 设置空数据时提示
        View emptyView = View.inflate(this, R.layout.rv_no_data_view, null);
        TextView tv_data = emptyView.findViewById(R.id.tv_data);
        tv_data.setText("— 暂无数据 —");
        adapter.setEmptyView(emptyView);

        // RecyclerView点击事件监听
        adapter.setOnItemClickListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 下拉刷新时重新加载第一页数据
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(1);
            }

            // 上拉加载更多时处理
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for one page past the pageNum field. loadData's parameter of the same name
                // shadows that field and leaves it unchanged.
                loadData(pageNum + 1);
            }
        });
        // One shared Date, so all three presets end on the same day even if this code runs across
        // midnight.
        Date today = new Date();
        dateRanges.add(new DateOption("近一周",
                DateUtils.getOffsetDate(today, 0, -6),
                DateFormatCache.getFormat("yyyy-MM-dd").format(today)));

        dateRanges.add(new DateOption("近一月",
                DateUtils.getOffsetDate(today, -1, 1),
                DateFormatCache.getFormat("yyyy-MM-dd").format(today)));

        dateRanges.add(new DateOption("近一年",
                DateUtils.getOffsetDate(today, -12, 1),
                DateFormatCache.getFormat("yyyy-MM-dd").format(today)));
    }

    @Override
    public Class<BalanceInfoVM> getViewModelClass() {
        return BalanceInfoVM.class;
    }

    @Override
    public void observeViewModel() {
        // Query results are delivered to this observer, not returned by loadData.
        viewModel.balanceInfo.observe(this, new ResultDispatcher(this));
    }

    /**
     * 通过切面拦截调用 BalanceInfoVM 的查询方法，加载指定页的明细数据
     */
    public final void loadData(int pageNum) {
        // The fields and the current date label text are copied first, so the query uses the
        // values in place at call time. The args array follows the view model method's parameter
        // order: int, String, String, String, String, int.
        try {
            BalanceInfoVM viewModel = this.viewModel;
            int accountType = this.accountType;
            String accountName = this.accountName;
            String selectedFilter = this.selectedFilter;
            String startDate = binding.tvStartDate.getText().toString();
            String endDate = binding.tvEndDate.getText().toString();
            JoinPoint.StaticPart site = BalanceInfoVM.methodDescriptor;
            Object[] args = {new Integer(accountType), accountName, selectedFilter, startDate, endDate, new Integer(pageNum)};
            JoinPoint invocation = Factory.makeJP(site, viewModel, viewModel, args);
            AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
            // The closure holds the view model first, then the same six values, then the join
            // point.
            Object[] closureArgs = {viewModel, new Integer(accountType), accountName, selectedFilter, startDate, endDate,
                    new Integer(pageNum), invocation};
            ProceedingJoinPoint call = new BalanceQueryTask(closureArgs, 1).linkClosureAndJoinPoint(69648);
            // The AnnotationMarker on BalanceInfoVM's method a is found by reflection once and
            // then kept in a static field. The parameter types must match that method exactly, or
            // getDeclaredMethod throws NoSuchMethodException, which the catch below rethrows.
            Annotation annotation = BalanceInfoVM.cachedAnnotation;
            if (annotation == null) {
                Class<?>[] parameterTypes = {int.class, String.class, String.class, String.class, String.class, int.class};
                annotation = BalanceInfoVM.class.getDeclaredMethod("a", parameterTypes).getAnnotation(AnnotationMarker.class);
                BalanceInfoVM.cachedAnnotation = annotation;
            }
            AnnotationMarker marker = (AnnotationMarker) annotation;
            aspect.around(call);
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves loadData as it is, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 设置日期范围并重新加载第一页数据。
     *
     * @param start 开始日期
     * @param end   结束日期
     */
    public void setDateRange(int type, String start, String end) {
        dateRangeType = type;
        // A null or empty start or end falls back to today's date, as in initView; either way the
        // list is reloaded from page 1.
        if (!TextUtils.isEmpty(start))
            binding.tvStartDate.setText(start); // 开始时间
        else
            binding.tvStartDate.setText(DateFormatCache.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        if (!TextUtils.isEmpty(end))
            binding.tvEndDate.setText(end); // 结束时间
        else
            binding.tvEndDate.setText(DateFormatCache.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        loadData(1);
    }

    /**
     * RecyclerView项点击事件处理
     * 当某一项被点击时，打开详情页面
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // This reads from this.adapter, not from the adapter parameter, and uses position directly
        // as an index into its data list.
        BalanceInfoBean.ListDTO item = this.adapter.getData().get(position);
        // 打开详情Activity，传入点击的详情项
        Intent intent = new Intent(this, BalanceDetailActivity.class);
        // The key must match getExtraOrThrow("detail") in BalanceDetailActivity.
        intent.putExtra("detail", item);
        intent.putExtra("accountType", accountType);
        startActivity(intent);
    }

    /**
     * 点击事件处理
     * 根据用户的操作，执行相应的功能
     */
    @Override
    public void onClick(View v) {
        // The filter dialog gets the live filterItems list built in initView.
        if (v.getId() == R.id.tv_select) {
            // 显示筛选对话框
            new BalanceFilterDialog(filterItems, new ViewModelActionHandler(this)).show();
        } else if (v.getId() == R.id.tv_start_date || v.getId() == R.id.tv_end_date) {
            // 显示日期范围选择对话框
            new DateRangeDialog(true, dateRangeType, binding.tvStartDate.getText().toString(), binding.tvEndDate.getText().toString(), dateRanges, this).show();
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
        // At the call site T is inferred as RuntimeException, so the compiler accepts rethrowing
        // checked exceptions. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...); the method never returns normally.
        throw (T) thrown;
    }
}
