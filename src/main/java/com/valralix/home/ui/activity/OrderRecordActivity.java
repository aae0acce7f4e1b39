/*
 * Lists orders page by page, filtered by a status tab, an order keyword and a time range. Every
 * load goes through loadOrders, which reads the keyword text and sends the page, dates, keyword,
 * tab index and time label to the view model's method a, then sends the same filters without a
 * page to b. The recordsResult observer trusts the page number in the response: page 1 replaces
 * the list, later pages append, and a footer is shown when a page comes back empty. Tab clicks,
 * refresh, keyword reset and time choice restart at page 1, while load more asks for pageNo + 1.
 */
package com.valralix.home.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.bsm.common.model.OrderBean;
import com.valralix.home.R;
import com.valralix.home.databinding.ActivityOrderRecordBinding;
import com.valralix.home.ui.adapter.OrderAdapter;
import com.valralix.home.ui.adapter.OrderTabAdapter;
import com.valralix.home.ui.viewmodel.OrderRecordVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.result.ResultDispatcher;
import app.ui.callbacks.ActivityResultHandler;
import app.ui.dialogs.SimpleDialogs;
import dateformat.DateFormatCache;
import dateoption.DateOption;
import util.DateUtils;

public class OrderRecordActivity
        extends BindBaseActivity<ActivityOrderRecordBinding, OrderRecordVM>
        implements OnItemClickListener, SimpleDialogs.OnTimeSelectedListener {

    /**
     * Wraps orderList itself, so the observer mutates that list and then sends the adapter the
     * matching notify call.
     */
    public OrderAdapter orderAdapter;

    public final List<OrderBean.ListDTO> orderList = new ArrayList<>();

    // 当前索引
    public int tabIndex = 0;
    // 当前页码
    public int pageNo = 0;

    /**
     * These four fields hold the last choice from the time dialog. Until then they are 0 or null,
     * and they are passed back to the dialog and sent with every request.
     */
    public int timeType = 0;
    public String startDate;
    public String endDate;
    public String timeLabel;
    /**
     * Filled once in initView with three preset ranges that each end on today's date.
     */
    public final List<DateOption> timeOptions = new ArrayList<>();

    /**
     * Added when a page returns no items and removed when items arrive. Its parent tells whether
     * it is attached, which guards against adding or removing it twice.
     */
    public View footView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_record;
    }

    @Override
    public void initData() {
        // 订单列表
        loadOrders(1);
    }

    @Override
    public void initView() {
        binding.rvOrder.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOrder.setAdapter(orderAdapter = new OrderAdapter(orderList));
        orderAdapter.setOnItemClickListener(this);
        // 脚布局
        footView = View.inflate(this, R.layout.rv_foot_view, null);
        // 缺省布局
        orderAdapter.setEmptyView(R.layout.rv_no_order_view);

        // 订单列表索引
        binding.rvTab.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // A tab's position becomes tabIndex, so 0 to 3 follow this order in each request.
        List<String> tabs = Arrays.asList("全部", "待支付", "部分支付", "已支付");
        OrderTabAdapter tabAdapter = new OrderTabAdapter(tabs);
        binding.rvTab.setAdapter(tabAdapter);
        // This activity handles clicks from both adapters; onItemClick tells them apart by adapter
        // type.
        tabAdapter.setOnItemClickListener(this);

        setOnClickIds(R.id.tv_search, R.id.tv_time, R.id.iv_delete);

        // 下拉刷新并加载更多
        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadOrders(1);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // pageNo is updated only from responses, so after page 2 arrives this asks for
                // page 3.
                loadOrders(pageNo + 1);
            }
        });
        Date date = new Date();
        // The end date is today formatted as yyyy-MM-dd, and the start date comes from
        // DateUtils.getOffsetDate with offset -1, -3 or -6.
        timeOptions.add(new DateOption("近1个月", DateUtils.getOffsetDate(date, -1, 1), DateFormatCache.getFormat("yyyy-MM-dd").format(date)));
        timeOptions.add(new DateOption("近3个月", DateUtils.getOffsetDate(date, -3, 1), DateFormatCache.getFormat("yyyy-MM-dd").format(date)));
        timeOptions.add(new DateOption("近6个月", DateUtils.getOffsetDate(date, -6, 1), DateFormatCache.getFormat("yyyy-MM-dd").format(date)));
    }

    @Override
    public Class<OrderRecordVM> getViewModelClass() {
        return OrderRecordVM.class;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initObserver() {
        viewModel.recordsResult.observe(this, new ResultObserver<OrderBean>() {
            @Override
            public void onData(OrderBean data) {
                // The page number is taken from the response, not the request, and drives the
                // replace-or-append choice below.
                pageNo = data.getPageNum();
                if (pageNo == 1) {
                    orderList.clear();
                    orderAdapter.notifyDataSetChanged();
                    if (data.getList() == null || data.getList().isEmpty()) {
                        if (footView.getParent() != null) {
                            orderAdapter.removeFooterView(footView);
                        }
                    }
                } else {
                    orderAdapter.notifyItemRemoved((orderAdapter.getItemCount() + 1));
                }

                if (data.getList() != null && !data.getList().isEmpty()) {
                    if (footView.getParent() != null) {
                        orderAdapter.removeFooterView(footView);
                    }

                    // Positions are shifted by the header count: with 20 items, no header and 10
                    // new ones, the insert covers positions 20 to 29.
                    int start = orderList.size();
                    orderList.addAll(data.getList());
                    orderAdapter.notifyItemRangeInserted(start + orderAdapter.getHeaderLayoutCount(), data.getList().size());
                } else {
                    // 展示脚布局
                    if (footView.getParent() == null) {
                        // Checking the parent first keeps the footer from being added twice across
                        // several empty pages.
                        orderAdapter.addFooterView(footView);
                    }
                }
            }
        });

        viewModel.sumResult.observe(this, new ResultDispatcher(this));
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof OrderTabAdapter) {
            // Changing the tab always reloads from page 1 with the new status filter.
            tabIndex = position;
            loadOrders(1);
        } else if (adapter instanceof OrderAdapter) {
            // The adapter's data is orderList, so position indexes the same list the observer
            // fills.
            String orderId = ((OrderAdapter) adapter).getData().get(position).getOsn();
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            // 搜索订单
            launchForResult(SearchStationActivity.class, new ActivityResultHandler(this));
        } else if (v.getId() == R.id.tv_time) {
            // 时间选择器
            SimpleDialogs.showTimeDialog(this, true, timeType, startDate, endDate, timeLabel, timeOptions, this);
        } else if (v.getId() == R.id.iv_delete) {
            // 重置订单搜索
            binding.layoutKeyword.setVisibility(View.GONE);
            // Clearing the text is what removes the keyword filter, since loadOrders reads osn
            // from this view.
            binding.tvKeyword.setText("");
            // 订单列表
            loadOrders(1);
        }
    }

    /**
     * Both view model calls run on every load, including load more, so b is repeated for each
     * page.
     */
    public final void loadOrders(int pageNumber) {
        String osn = binding.tvKeyword.getText().toString();
        // 请求账单列表数据
        try {
        viewModel.a(pageNumber, startDate, endDate, osn, tabIndex, timeLabel);
        } catch (java.lang.NoSuchMethodException e) {
            // The woven method looks itself up by name; it is always there.
            throw new IllegalStateException(e);
        }
        try {
        // Sends the same filters without a page number; its result arrives through sumResult.
        viewModel.b(startDate, endDate, osn, tabIndex, timeLabel);
        } catch (java.lang.NoSuchMethodException e) {
            // The woven method looks itself up by name; it is always there.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onTimeSelected(int timeType, String startDate, String endDate, String timeLabel) {
        // The plain icon and colour appear only when timeType is 0 and the label is empty; any
        // other choice shows the highlighted style.
        if (timeType == 0 && TextUtils.isEmpty(timeLabel)) {
            binding.tvTime.setTextColor(getColor(R.color.color_B2000000));
            binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_select, 0, 0, 0);
        } else {
            binding.tvTime.setTextColor(getColor(R.color.color_ED7B2F));
            binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_selected, 0, 0, 0);
        }

        this.timeType = timeType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.timeLabel = timeLabel;
        com.blankj.utilcode.util.LogUtils.d("时间选择", startDate, endDate, timeLabel);

        // 重新获取账单数据
        loadOrders(1);
    }

    public boolean isOptionEnabled() {
        // Always true; nothing here depends on the current state.
        return true;
    }
}
