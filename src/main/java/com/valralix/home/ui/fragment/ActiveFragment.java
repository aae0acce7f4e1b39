/*
 * Shows a vertical list of ten placeholder rows, and tapping any row opens a fixed web page in
 * WebViewActivity. Pull-to-refresh and load-more gestures are accepted but end at once without
 * loading anything.
 */
package com.valralix.home.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.bsm.common.base.BindBaseFragment;
import com.valralix.bsm.common.ui.activity.WebViewActivity;
import com.valralix.home.R;
import com.valralix.home.databinding.FragmentActiveBinding;
import com.valralix.home.ui.adapter.ActiveAdapter;
import com.valralix.home.ui.viewmodel.ActiveVM;

import java.util.ArrayList;


public class ActiveFragment extends BindBaseFragment<BaseActivity, FragmentActiveBinding, ActiveVM> implements OnItemClickListener {

    public static final int initialPosition = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_active;
    }

    @Override
    public void initData() {}

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Ten empty strings only set the row count to ten, because this list is what the adapter
        // receives.
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            arrayList.add("");
        }
        ActiveAdapter activeAdapter = new ActiveAdapter(arrayList);
        binding.recyclerView.setAdapter(activeAdapter);
        // With this fragment registered, every row tap goes to onItemClick.
        activeAdapter.setOnItemClickListener(this);

        // Both callbacks only end the refresh layout's pending state.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more ends at once with nothing appended.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                binding.refreshLayout.finishLoadMore();
            }

            // Refresh ends at once with no data fetched.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.refreshLayout.finishRefresh();

            }
        });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // Every row opens the same title and page, because the position argument i is not read.
        WebViewActivity.start(getActivity(), "活动", "https://www.baidu.com/");
    }

    @Override
    public Class<ActiveVM> getViewModelClass() {
        return ActiveVM.class;
    }
}
