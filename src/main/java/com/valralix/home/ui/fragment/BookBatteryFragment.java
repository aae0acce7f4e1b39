/*
 * Lists appointment entries from BookBatteryVM and opens StationBatteryActivity with the order
 * number of the chosen entry. loadData and pull-to-refresh request page 1, and load-more requests
 * pageIndex + 1. Results arrive on appointmentResult, which observeData passes to a
 * ResultDispatcher2 built on this fragment. The appointments list is given to the adapter when it
 * is built, and the confirm button opens the same activity with no order number.
 */
package com.valralix.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.bsm.common.base.BindBaseFragment;
import com.valralix.bsm.common.model.AppointmentBean;
import com.valralix.home.R;
import com.valralix.home.databinding.FragmentBookBatteryBinding;
import com.valralix.home.ui.activity.StationBatteryActivity;
import com.valralix.home.ui.adapter.BookBatteryAdapter;
import com.valralix.home.ui.viewmodel.BookBatteryVM;

import java.util.ArrayList;
import java.util.List;

import app.result.ResultDispatcher2;

public class BookBatteryFragment extends BindBaseFragment<BaseActivity, FragmentBookBatteryBinding, BookBatteryVM> implements OnItemChildClickListener {
    public static final int initialPosition = 0;

    public final List<AppointmentBean.ListDTO> appointments = new ArrayList<>();

    public BookBatteryAdapter bookBatteryAdapter;

    public View footView;

    /**
     * Load-more requests pageIndex + 1, so at the starting value 0 it asks for page 1.
     */
    public int pageIndex;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_book_battery;
    }

    @Override
    public void initData() {}

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bookBatteryAdapter = new BookBatteryAdapter(appointments);
        binding.recyclerView.setAdapter(bookBatteryAdapter);

        footView = View.inflate(getContext(), R.layout.rv_foot_view, null);

        // This layout shows in place of rows while the adapter's data is empty.
        bookBatteryAdapter.setEmptyView(R.layout.rv_no_order_view);
        // Only taps on tv_station_battery inside a row reach onItemChildClick, because the child
        // id must be registered before the listener fires for it.
        bookBatteryAdapter.addChildClickViewIds(R.id.tv_station_battery);
        bookBatteryAdapter.setOnItemChildClickListener(this);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 加载更多
                viewModel.getAppointment(pageIndex + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 刷新
                viewModel.getAppointment(1);
            }
        });

        // Sends tv_confirm taps to onClick.
        setClickListenersByIds(R.id.tv_confirm);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            Context context = activity;
            Intent intent = new Intent(context, StationBatteryActivity.class);
            // The cast selects the String overload of putExtra, so the "bookOrderNo" extra is
            // present but holds null, unlike the row path, which passes the item's order number.
            intent.putExtra("bookOrderNo", (String) null);
            context.startActivity(intent);
        }
    }

    @Override
    public void loadData(boolean isInitial) {
        // Both the first load and later loads start again at page 1, because isInitial is not
        // read.
        viewModel.getAppointment(1);
    }

    @Override
    public void observeData() {
        // ResultDispatcher2 receives each appointmentResult value, and this fragment is passed in
        // as both owner and target.
        viewModel.appointmentResult.observe(this, new ResultDispatcher2(this));
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        if (view.getId() == R.id.tv_station_battery) {
            // Position i indexes the adapter's current data, so the item is the row whose
            // tv_station_battery was tapped.
            AppointmentBean.ListDTO item = bookBatteryAdapter.getData().get(i);
            Context context = activity;
            Intent intent = new Intent(context, StationBatteryActivity.class);
            intent.putExtra("bookOrderNo", item.getBookOrderNo());
            context.startActivity(intent);
        }
    }

    @Override
    public Class<BookBatteryVM> getViewModelClass() {
        return BookBatteryVM.class;
    }
}
