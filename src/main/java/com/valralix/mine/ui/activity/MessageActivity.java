/*
 * Shows a paged list of messages. The adapter draws messageList, an inflated placeholder view
 * stands in when it is empty, and the refresh layout drives paging. The first load and
 * pull-to-refresh both request page 1, load-more requests currentPage + 1, and every result goes
 * to a ResultDispatcher bound to this activity.
 */
package com.valralix.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.mine.R;
import com.valralix.mine.databinding.ActivityMessageBinding;
import com.valralix.mine.model.MessageBean;
import com.valralix.mine.ui.adapter.MessageAdapter;
import com.valralix.mine.ui.viewmodel.MessageVM;

import keyboard.KeyboardUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.result.ResultDispatcher;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BindBaseActivity<ActivityMessageBinding, MessageVM> {

    public static final int initialPage = 0;

    public MessageAdapter adapter;

    public final List<MessageBean.ListDTO> pendingMessages = new ArrayList<>();

    public final List<MessageBean.ListDTO> messageList = new ArrayList<>();

    public int currentPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(messageList);
        binding.recyclerView.setAdapter(adapter);
        View noDataView = View.inflate(this, R.layout.rv_no_data_view, null);
        TextView dataText = noDataView.findViewById(R.id.tv_data);
        dataText.setText("— 暂无数据 —");
        // Set as the adapter's empty view with its placeholder text, so an empty result shows this
        // view instead of a blank list.
        adapter.setEmptyView(noDataView);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.a(1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page after currentPage, so currentPage must track the last page
                // loaded for load-more to move forward.
                viewModel.a(currentPage + 1);
            }
        });
    }

    @Override
    public void initData() {
        viewModel.a(1);
    }

    @Override
    public Class<MessageVM> getViewModelClass() {
        return MessageVM.class;
    }

    @Override
    public void observeViewModel() {
        viewModel.messageResult.observe(this, new ResultDispatcher(this));
    }

    /**
     * No click listeners are registered on this screen, so there is nothing to handle here.
     */
    @Override
    public void onClick(View v) {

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
}
