/*
 * Shows a paged, filterable list of appointment records and lets the user cancel a booked one.
 * Every load goes through loadPage, which sends the page number, date range, search text, status
 * tab and range name to the view model; results come back through the appointmentResult observer.
 * Tab clicks, clearing the search, the time dialog and pull-to-refresh reload page 1, while
 * load-more asks for pageNo + 1. Tapping a record stores its order number before the info dialog
 * opens, and onCancel later sends that number.
 */
package com.valralix.home.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.ui.callbacks.ActivityResultHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.model.AppointmentBean;
import com.valralix.home.R;
import com.valralix.home.databinding.ActivityAppointmentRecordBinding;
import com.valralix.home.ui.adapter.AppointmentRecordAdapter;
import com.valralix.home.ui.adapter.OrderTabAdapter;
import com.valralix.home.ui.viewmodel.AppointmentRecordVM;

import dateformat.DateFormatCache;

import app.dialog.AppointmentInfoDialogs;
import app.dialog.CallbackNotifier;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import dateoption.DateOption;

import app.ui.dialogs.SimpleDialogs;

import app.result.ResultDispatcher;
import app.result.ResultDispatcher2;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 预约记录
 */

public class AppointmentRecordActivity extends BindBaseActivity<ActivityAppointmentRecordBinding, AppointmentRecordVM> implements OnItemClickListener, SimpleDialogs.OnTimeSelectedListener, AppointmentInfoDialogs.AppointmentInfoCallback {

    /**
     * Backing list handed to AppointmentRecordAdapter in initView, so the adapter and this field
     * hold the same list.
     */
    public final List<AppointmentBean.ListDTO> appointments = new ArrayList<>();
    public AppointmentRecordAdapter recordAdapter;
    /**
     * Load-more requests pageNo + 1; at its default of 0 that request is for page 1.
     */
    public int pageNo;
    public View footView;
    /**
     * Position of the selected status tab, 0 being the first label in the tab list; it is sent to
     * the view model on every load.
     */
    public int tabIndex;
    //时间筛选的类型
    public int timeFilterType;
    //时间筛选的开始日期
    public String startDate;
    //时间筛选的结束日期
    public String endDate;
    //时间筛选名称
    public String timeRangeName;
    /**
     * Order number of the last tapped record; onCancel sends it, so it must be set before the
     * dialog's callback fires.
     */
    public String selectedOrderNo;
    public final List<DateOption> timeOptions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_record;
    }

    @Override
    public Class<AppointmentRecordVM> getViewModelClass() {
        return AppointmentRecordVM.class;
    }

    @Override
    public void initObserver() {
        ((AppointmentRecordVM) viewModel).appointmentResult.observe(this, new ResultDispatcher2(this));
        ((AppointmentRecordVM) viewModel).cancelResult.observe(this, new ResultDispatcher(this));
    }

    @Override
    public boolean isDarkStatusBar() {
        return true;
    }

    @Override
    public void initView() {
        ((ActivityAppointmentRecordBinding) binding).rvOrder.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new AppointmentRecordAdapter(appointments);
        ((ActivityAppointmentRecordBinding) binding).rvOrder.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
        footView = View.inflate(this, R.layout.rv_foot_view, null);
        recordAdapter.setEmptyView(R.layout.rv_no_order_view);
        //订单状态筛选
        ((ActivityAppointmentRecordBinding) binding).rvTab.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Tab order matters: the clicked position becomes tabIndex and is sent as is to the view
        // model.
        List<String> tabs = Arrays.asList("全部", "预约成功", "预约失败", "已完成", "已失效");
        BaseQuickAdapter tabAdapter = new OrderTabAdapter(tabs);
        ((ActivityAppointmentRecordBinding) binding).rvTab.setAdapter(tabAdapter);
        // Both adapters share this listener; onItemClick tells them apart by adapter type.
        tabAdapter.setOnItemClickListener(this);

        setClickListeners(R.id.tv_search, R.id.tv_time, R.id.iv_delete);
        ((ActivityAppointmentRecordBinding) binding).refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(pageNo + 1);
            }
        });

        // Taken once, so the presets keep the date of initView for the life of the screen. Each
        // preset ends on that date formatted yyyy-MM-dd and starts at DateUtils.getOffsetDate with
        // offsets -1, -3 and -6, matching the month counts in the labels.
        Date date = new Date();
        timeOptions.add(new DateOption("近1个月", DateUtils.getOffsetDate(date, -1, 1), DateFormatCache.getFormat("yyyy-MM-dd").format(date)));
        timeOptions.add(new DateOption("近3个月", DateUtils.getOffsetDate(date, -3, 1), DateFormatCache.getFormat("yyyy-MM-dd").format(date)));
        timeOptions.add(new DateOption("近6个月", DateUtils.getOffsetDate(date, -6, 1), DateFormatCache.getFormat("yyyy-MM-dd").format(date)));
    }

    @Override
    public void initData() {
        loadPage(1);
    }


    /**
     * Reads the search text from tvSearch at call time, so each request carries the current
     * filters together. The checked NoSuchMethodException is rethrown unchecked so refresh and
     * click callbacks need no handling.
     */
    public final void loadPage(int page) {
        try {
        viewModel.b(page, startDate, endDate, ((ActivityAppointmentRecordBinding) binding).tvSearch.getText().toString(), tabIndex, timeRangeName);
        } catch (java.lang.NoSuchMethodException e) {
            // The woven method looks itself up by name; it is always there.
            throw new IllegalStateException(e);
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_search) {
            //搜索站点
            launchForResult(SearchStationActivity.class, new ActivityResultHandler(this));
        } else if (view.getId() == R.id.tv_time) {
            // The current filter state is passed in so the dialog can show it; a new choice comes
            // back through onTimeSelected.
            SimpleDialogs.showTimeFilter(this, false, timeFilterType, startDate, endDate, timeRangeName, timeOptions, this);
        } else if (view.getId() == R.id.iv_delete) {
            ((ActivityAppointmentRecordBinding) binding).ivDelete.setVisibility(View.GONE);
            ((ActivityAppointmentRecordBinding) binding).tvSearch.setText("");
            // The text is cleared first so the reload reads an empty search.
            loadPage(1);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof OrderTabAdapter) {
            tabIndex = position;
            loadPage(1);
        } else if (adapter instanceof AppointmentRecordAdapter) {
            AppointmentBean.ListDTO listDTO = recordAdapter.getData().get(position);
            selectedOrderNo = listDTO.getBookOrderNo();
            String bookStatus = listDTO.getBookStatus();
            // Only the status "booked" gets the two action labels and this activity as callback;
            // any other or null status opens the same info with no buttons and no callback.
            if (bookStatus != null && bookStatus.equals("booked")){
                AppointmentInfoDialogs.showAppointmentInfo(listDTO.getDriverName(), listDTO.getPlateNumber(), listDTO.getStationName(), listDTO.getBatteryCount(), listDTO.getStartTime(), "取消预约", "暂不取消", this);
            }else {
                AppointmentInfoDialogs.showAppointmentInfo(listDTO.getDriverName(), listDTO.getPlateNumber(), listDTO.getStationName(), listDTO.getBatteryCount(), listDTO.getStartTime(), null, null, null);
            }

        }
    }


    // 日历回调

    @Override
    public void onTimeSelected(int timeFilterType, String startDate, String endDate, String timeRangeName) {
        // Filter type 0 with no range name counts as no filter and restores the plain colour and
        // ic_select icon; any other combination shows the highlighted colour and ic_selected.
        if ((timeFilterType == 0) && TextUtils.isEmpty(timeRangeName)) {
            ((ActivityAppointmentRecordBinding) binding).tvTime.setTextColor(getColor(R.color.color_B2000000));
            ((ActivityAppointmentRecordBinding) binding).tvTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_select, 0, 0, 0);
        } else {
            ((ActivityAppointmentRecordBinding) binding).tvTime.setTextColor(getColor(R.color.color_ED7B2F));
            ((ActivityAppointmentRecordBinding) binding).tvTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_selected, 0, 0, 0);
        }
        // The fields are stored before loadPage because loadPage reads them rather than these
        // parameters.
        this.timeFilterType = timeFilterType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.timeRangeName = timeRangeName;
        loadPage(1);
    }


    @Override
    public void onConfirm() {
        // Delegates to CallbackNotifier with this activity; no request is made here.
        CallbackNotifier.notifyConfirm(this);
    }

    @Override
    public void onCancel() {
        try {
        // Sends the stored order number; the outcome arrives through the cancelResult observer.
        viewModel.a(selectedOrderNo);
        } catch (java.lang.NoSuchMethodException e) {
            // The woven method looks itself up by name; it is always there.
            throw new IllegalStateException(e);
        }
    }
}
