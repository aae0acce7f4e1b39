/*
 * Profile screen whose key/value rows route taps. The nickname row opens UpdateNickNameActivity
 * with the row's value. The plate row opens PlateNumberInfoActivity with the mobile field. The
 * fleet row opens a FleetSelectDialog when more than one fleet exists. Rows from a FleetAdapter
 * send the chosen fleet's id to the view model. Each onResume refetches through the repository,
 * and results flow back through two observed sources. mobile and fleets are public fields that
 * this class never assigns; the plate and fleet rows read whatever they hold at tap time.
 */
package com.valralix.mine.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.model.UserInfoBean;
import com.valralix.bsm.common.ui.adapter.KeyValueAdapter;
import com.valralix.mine.R;
import com.valralix.mine.databinding.ActivityUserInfoBinding;
import com.valralix.mine.ui.viewmodel.UserInfoVM;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.appointment.dialog.FleetSelectDialog;
import app.appointment.dialog.FleetSelectListener;
import com.valralix.mine.ui.adapter.FleetAdapter;
import entity.KeyValueItem;
import app.analytics.Analytics;
import keyboard.KeyboardUtils;
import app.result.ResultDispatcher;
import app.result.ResultDispatcher2;

import java.util.List;

/**
 * @function 用户信息
 */
public class UserInfoActivity extends BindBaseActivity<ActivityUserInfoBinding, UserInfoVM> implements FleetSelectListener, OnItemClickListener {


    /**
     * Read only when the plate row is tapped, then passed on as the "mobile" extra.
     */
    public String mobile;
    /**
     * Its size decides whether the fleet row opens the selection dialog; the same list is handed
     * to that dialog.
     */
    public List<UserInfoBean.FleetsDTO> fleets;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initListener() {
        // The layout manager is set here, not in initView, and has to be in place before the
        // RecyclerView can lay out any rows.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        addClickView(binding.logout);
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public Class<UserInfoVM> getViewModelClass() {
        return UserInfoVM.class;
    }

    @Override
    public void observeData() {
        // Repository results and reset results go to different dispatchers, so a fetch outcome and
        // a fleet-switch outcome are handled separately.
        viewModel.repository.getResult().observe(this, new ResultDispatcher(this));
        viewModel.resetResult.observe(this, new ResultDispatcher2(this));
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Rows of the KeyValueAdapter open their pages; a FleetSelectDialog row switches the fleet.
        if (adapter instanceof KeyValueAdapter){
            // The position indexes straight into the adapter's data list, so it must refer to the
            // same list the adapter shows.
            KeyValueItem item =  ((KeyValueAdapter) adapter).getData().get(position);
            // Matching is on the exact row label text; rows with any other key fall through and
            // nothing happens.
            switch (item.key){
                case "账户昵称" :
                    Intent intent = new Intent(UserInfoActivity.this, UpdateNickNameActivity.class);
                    // The row's target is sent under "nickName", the extra UpdateNickNameActivity
                    // reads to prefill its edit box.
                    intent.putExtra("nickName",item.target);
                    startActivity(intent);
                    break;
                case "车辆牌照" :
                    plateNumberInfoCheck(mobile);
                    break;
                case "车队名称" :
                    // With one fleet or none there is nothing to switch to, so the tap is ignored.
                    if (fleets.size() > 1){
                        new FleetSelectDialog(this,fleets,this).show();
                    }
                    break;
            }
        } else if (adapter instanceof FleetAdapter) {
            // A fleet row of FleetSelectDialog makes that fleet the default one.
            viewModel.a(((FleetAdapter) adapter).getData().get(position).getId());
        }
    }

    private void plateNumberInfoCheck(String mobile) {
        Intent intent = new Intent(UserInfoActivity.this, PlateNumberInfoActivity.class);
        intent.putExtra("mobile",mobile);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.logout){
            // This handler only records the "SELECT_LOGIN" event.
            Analytics.getInstance().track("SELECT_LOGIN");
        }
    }

    // 页面刷新的方式
    private void refresh(){
        // Both the on-resume refresh and the result observers use the same repository instance.
        viewModel.repository.fetchData(null,true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume makes changes made on the nickname or plate screens appear
        // when the user comes back.
        refresh();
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
