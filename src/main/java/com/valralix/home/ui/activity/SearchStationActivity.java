/*
 * Station search screen. Typing fills displayList with every entry of stationList whose name
 * contains the query, and the adapter shows that list. An empty query hides the list and can show
 * the history tags instead. Tapping a history tag or a result row returns that station string
 * under "SELECTED_STATION" with RESULT_OK and closes the screen. The view-model calls run from
 * initData, initObserver attaches the three result observers, and the delete icon routes through
 * onClick. onTextChanged relies on the adapter that initView creates.
 */
package com.valralix.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.model.StationBean;
import com.valralix.home.R;
import com.valralix.home.databinding.ActivitySearchStationBinding;
import com.valralix.home.ui.adapter.SearchStationAdapter;
import com.valralix.home.ui.viewmodel.SearchStationVM;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import keyboard.KeyboardUtils;

import app.station.SearchStationObserver;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.result.ResultDispatcher;
import app.result.ResultDispatcher2;

public class SearchStationActivity extends BindBaseActivity<ActivitySearchStationBinding, SearchStationVM>
        implements TagFlowLayout.OnTagClickListener, TextWatcher, OnItemClickListener {
    public static final int defaultResult = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_station;
    }

    @Override
    public void initData() {
        try {
        viewModel.b();
        } catch (java.lang.NoSuchMethodException e) {
            // The woven method looks itself up by name; it is always there.
            throw new IllegalStateException(e);
        }
        try {
        viewModel.c();
        } catch (java.lang.NoSuchMethodException e) {
            // The woven method looks itself up by name; it is always there.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void initView() {
        //最大显示(多选)标签数
        ((ActivitySearchStationBinding) binding).flowLayout.setMaxSelectCount(10);

        ((ActivitySearchStationBinding) binding).rvStation.setLayoutManager(new LinearLayoutManager(this));
        // displayList is handed to the adapter once, here. onTextChanged clears and refills that
        // same list instead of replacing it, so the adapter must exist before any text is typed.
        adapter = new SearchStationAdapter(displayList);
        ((ActivitySearchStationBinding) binding).rvStation.setAdapter(adapter);
        // no_search_layout shows whenever displayList is empty, including when a non-empty query
        // matches nothing.
        adapter.setEmptyView(R.layout.no_search_layout);
        adapter.setOnItemClickListener(this);
        ((ActivitySearchStationBinding) binding).edtSearch.userTextWatcher = this;
        ((ActivitySearchStationBinding) binding).ivDelete.setOnClickListener(this);
    }

    @Override
    public Class<SearchStationVM> getViewModelClass() {
        return SearchStationVM.class;
    }

    @Override
    public void initObserver() {
        // Nothing in this class assigns stationList or historyList, so they stay null until set
        // from outside; onTextChanged checks both for null before using them.
        viewModel.stationResult.observe(this, new ResultDispatcher2(this));

        viewModel.historyResult.observe(this, new ResultDispatcher(this));

        viewModel.deleteResult.observe(this, new SearchStationObserver(this));
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // position indexes historyList, so the tags must be laid out in historyList's order.
        // Returning true marks the tap as handled.
        setResult(Activity.RESULT_OK, new Intent().putExtra("SELECTED_STATION", historyList.get(position)));
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Of the views this class wires up, only ivDelete registers this click listener. Any other
        // id falls through and does nothing.
        if (v.getId() == R.id.iv_delete) {
            try {
            viewModel.a();
            } catch (java.lang.NoSuchMethodException e) {
                // The woven method looks itself up by name; it is always there.
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A non-empty query swaps the history panel for the result list.
        if (s.length() > 0) {
            ((ActivitySearchStationBinding) binding).rvStation.setVisibility(View.VISIBLE);
            ((ActivitySearchStationBinding) binding).rlHistroy.setVisibility(View.GONE);

            // The filter rescans all of stationList on every keystroke with a case-sensitive
            // substring test. For the query "A1", "A12" and "BA1" match but "a12" does not. Each
            // match gets the query through setInputText before it is added.
            displayList.clear();
            if (stationList != null && stationList.size() > 0) {
                for (StationBean.ListDTO data : stationList) {
                    if (data.getName().contains(s)) {
                        data.setInputText(s.toString());
                        displayList.add(data);
                    }
                }
            }
            // The adapter still holds the same list object, so notifyDataSetChanged is enough to
            // redraw it.
            adapter.notifyDataSetChanged();
        } else {
            ((ActivitySearchStationBinding) binding).rvStation.setVisibility(View.GONE);
            // Clearing the text always hides the results. The history panel is made visible again
            // only when there is at least one entry; with none it keeps whatever visibility it
            // had.
            if (historyList != null && historyList.size() > 0) {
                ((ActivitySearchStationBinding) binding).rlHistroy.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    public SearchStationAdapter adapter;
    public final List<StationBean.ListDTO> displayList = new ArrayList<>();
    public List<StationBean.ListDTO> stationList;
    public List<String> historyList;

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes displayList, the filtered rows the adapter shows, not stationList.
        StationBean.ListDTO data = displayList.get(position);
        if (data != null) {
            // The station name is both the argument to d and the value returned as
            // SELECTED_STATION. A row with an empty name does nothing and leaves the screen open.
            String stationCode = data.getName();
            if (!TextUtils.isEmpty(stationCode)) {
                try {
                viewModel.d(stationCode);
                } catch (java.lang.NoSuchMethodException e) {
                    // The woven method looks itself up by name; it is always there.
                    throw new IllegalStateException(e);
                }
                setResult(Activity.RESULT_OK, new Intent().putExtra("SELECTED_STATION", stationCode));
                finish();
            }
        }
    }

    @Override
    public void showKeyboard(@NonNull View v) {
        KeyboardUtils.showKeyboard(this, v);
    }

    @Override
    public void hideKeyboard(@NonNull View v) {
        KeyboardUtils.hideKeyboard(this, v);
    }

    @Override
    public void toggleSoftInput(@NonNull View v) {
        KeyboardUtils.toggleSoftInput(this, v);
    }
}
