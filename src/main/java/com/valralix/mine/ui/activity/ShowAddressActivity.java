/*
 * Map screen that shows the user's own position with a custom marker. The map view in the binding
 * is driven by hand: it is created with the saved state in initView and gets resume, pause,
 * save-state and destroy forwarded from the matching activity methods, as the map library requires
 * of an embedded MapView.
 */
package com.valralix.mine.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.mine.R;
import com.valralix.mine.databinding.ActivityShowAddressBinding;
import com.valralix.mine.ui.viewmodel.ShowAddressVM;

import keyboard.KeyboardUtils;

/**
 * 聊天界面 - 展示定位地址界面
 */
public class ShowAddressActivity extends BindBaseActivity<ActivityShowAddressBinding, ShowAddressVM> {

    /**
     * Bitmap for the location marker, created in initData and recycled in onDestroy.
     */
    public BitmapDescriptor markerIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_address;
    }

    @Override
    public void initView() {
        // Created here with the saved state so the map can restore itself; initData then reads the
        // map from this view.
        binding.map.onCreate(getSavedInstanceState());
        setClickListenersByIds(R.id.tv_cancel, R.id.iv_position, R.id.tv_navigation);
    }

    @Override
    public void initData() {
        //显示当前位置的mark的icon 设置MyLocationStyle
        AMap aMap = binding.map.getMap();
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.showMyLocation(true);
        markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.my_position);
        locationStyle.myLocationIcon(markerIcon);
        // A transparent stroke and fill hide the accuracy circle around the position, leaving only
        // the marker icon.
        locationStyle.strokeColor(Color.TRANSPARENT);
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.myLocationType(6);
        aMap.setMyLocationStyle(locationStyle);
        UiSettings uiSettings = aMap.getUiSettings();
        // The built-in location button and zoom controls are turned off;
        // setMyLocationEnabled(true) then shows the location with the style set above.
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public Class<ShowAddressVM> getViewModelClass() {
        return ShowAddressVM.class;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the cancel button has a branch here.
        if (id == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is destroyed before the marker bitmap is recycled, so the map is no longer
        // drawing the icon when it is freed.
        binding.map.onDestroy();
        markerIcon.recycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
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
