/*
 * Lets the user pick a place on an AMap map and returns it to the caller as an Intent. Location
 * fixes update latitude and longitude, and the first valid fix centres the map. Each finished
 * camera move posts a nearby search while autoCenterMap is set, and typing posts input-tip
 * requests; results come back through poiResult and tipResult. Picking a list item moves the map
 * without a new search, and send finishes with selectedPlace's Intent.
 */
package com.valralix.mine.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.mine.R;
import com.valralix.mine.databinding.ActivityAddressBinding;
import com.valralix.mine.model.SearchPOIAsynRequest;
import com.valralix.mine.ui.adapter.AddressRoundAdapter;
import com.valralix.mine.ui.adapter.AddressSearchAdapter;
import com.valralix.mine.ui.viewmodel.AddressVM;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;
import aop.CheckLocation;
import aop.SingleClick;
import listener.MapTouchListener;
import app.result.ResultDispatcher;
import app.result.ResultDispatcher2;
import app.util.MiscUtils;
import app.tasks.BookBatteryTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import java.util.ArrayList;

/**
 * 选择地址
 */
public class AddressActivity extends BindBaseActivity<ActivityAddressBinding, AddressVM>
        implements AMap.OnMyLocationChangeListener,
        OnItemClickListener,
        View.OnFocusChangeListener,
        TextWatcher {

    public double latitude;//当前纬度
    public double longitude;//当前经度
    public BitmapDescriptor locationIcon;//当前位置的Icon
    public boolean firstLocationPending = true; // 首次定位标记
    /**
     * Set by the position button and cleared by any list item click; only while it is true does a
     * finished camera move post a new nearby search.
     */
    public boolean autoCenterMap = true; // 控制地图移动行为

    /**
     * roundAdapter holds nearby places and is shown in rvSearch, while searchAdapter holds input
     * tips and is shown in rvRound; the view names are crossed relative to the adapters.
     */
    public AddressRoundAdapter roundAdapter;
    public AddressSearchAdapter searchAdapter;
    public BottomSheetBehavior<LinearLayout> bottomSheetBehavior;

    /**
     * 跳转选择地址
     *
     * @param activity activity
     * @param callback 回调
     */
    @AnnotationMarker
    @CheckLocation
    @SingleClick
    public static void N(BaseActivity activity, SendLocationCallback callback) {
        // Woven: the network check runs here, then BookBatteryTask type 1 (location), BatteryInfoTask
        // type 1 (single click) and AppointmentTask type 1, which opens this screen for a result.
        JoinPoint joinPoint = Factory.makeJP(sendLocationJoinPoint, null, null, activity, callback);
        // Wraps the arguments and the join point in a BookBatteryTask closure. The aspect's around
        // advice receives this ProceedingJoinPoint and decides whether the closure body runs, so
        // whether the screen opens depends on the advice, not on N.
        ProceedingJoinPoint proceedingJoinPoint = new BookBatteryTask(new Object[]{activity, callback, joinPoint}, 1).linkClosureAndJoinPoint(69648);
        AnnotationMarkerAspect.aspectOf().around(proceedingJoinPoint);
    }

    // Annotations of N, looked up once by the closures
    public static Annotation locationAnnotationCache;
    public static Annotation aroundAnnotationCache;
    public static final JoinPoint.StaticPart sendLocationJoinPoint;

    static {
        // Builds the static part of the join point once, at class load, so every call to N reuses
        // the same signature object.
        Factory factory = new Factory("AddressActivity.java", AddressActivity.class);
        sendLocationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "start", "com.valralix.mine.ui.activity.AddressActivity",
                        "com.valralix.bsm.common.base.BaseActivity:com.valralix.mine.ui.activity.AddressActivity$SendLocationCallback",
                        "activity:callback", "", "void"), 85);
    }

    /**
     * 选择地址回调
     */
    public interface SendLocationCallback {
        void onLocationSelected(double latitude,
                                double longitude,
                                String name,
                                String address);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initData() {
        // Sets up the blue-dot display, the map controls and the listeners, then the bottom sheet.
        // The location listener registered here is what fills latitude and longitude.
        AMap aMap = binding.map.getMap();
        // 配置蓝点图标
        MyLocationStyle style = new MyLocationStyle();
        style.showMyLocation(true);
        locationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_curren_position);
        style.myLocationIcon(locationIcon);
        style.strokeColor(Color.TRANSPARENT); // 隐藏精度圈边框
        style.radiusFillColor(Color.argb(0, 0, 0, 0)); // 同时完全透明
        style.myLocationType(6);
        aMap.setMyLocationStyle(style);
        // 配置地图UI设置
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false); // 隐藏默认定位按钮
        uiSettings.setZoomControlsEnabled(false); // 隐藏缩放按钮
        // 显示我的位置
        aMap.setMyLocationEnabled(true);
        // 监听我的位置变化
        aMap.setOnMyLocationChangeListener(this);
        // 监听地图移动
        aMap.addOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // NOP
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only camera moves that end while autoCenterMap is true trigger a search, so
                // moves started by a list click leave the current results in place. Clearing focus
                // first collapses the sheet through onFocusChange.
                if (autoCenterMap) {
                    binding.edtSearch.clearFocus();
                    viewModel.searchRequest.postValue(new SearchPOIAsynRequest(
                            new LatLonPoint(
                                    cameraPosition.target.latitude,
                                    cameraPosition.target.longitude),
                            AddressActivity.this
                    ));
                }
            }
        });
        // 监听地图触摸
        aMap.addOnMapTouchListener(new MapTouchListener(this));

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Moves the top bar and the position icon up by half of slideOffset times
                // highHeight. On a 2000 px screen at 3 px per dp, midHeight is 2000 - 600 = 1400
                // and highHeight is 1400 - 900 = 500. An offset of 1 therefore shifts them up 250
                // px, and an offset of 0 leaves them in place.
                int height = getResources().getDisplayMetrics().heightPixels;
                int midHeight = height - MiscUtils.dpToPx(AddressActivity.this, 200.0F);
                int highHeight = midHeight - MiscUtils.dpToPx(AddressActivity.this, 300.0F);
                float translation = (highHeight * slideOffset) / 2;
                binding.rlTop.setTranslationY(-translation);
                binding.ivPosition.setTranslationY(-translation);
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }
        };
        bottomSheetBehavior.addBottomSheetCallback(callback);
    }

    @Override
    public void initView() {
        // 初始化地图
        binding.map.onCreate(getSavedInstanceState());
        // 点击事件注册
        setClickListenersByIds(R.id.tv_cancel, R.id.tv_send, R.id.iv_position);
        // 注册搜索结果的适配器
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        // Both lists start empty, and both adapters report item clicks to onItemClick below.
        roundAdapter = new AddressRoundAdapter(new ArrayList<>());
        binding.rvSearch.setAdapter(roundAdapter);
        roundAdapter.setOnItemClickListener(this);
        // 注册输入结果的适配器
        binding.rvRound.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new AddressSearchAdapter(new ArrayList<>());
        binding.rvRound.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);
        binding.edtSearch.setOnFocusChangeListener(this);
        binding.edtSearch.addTextChangedListener(this);
    }

    @Override
    public Class<AddressVM> getViewModelClass() {
        return AddressVM.class;
    }

    @Override
    public void observeViewModel() {
        viewModel.poiResult.observe(this,
                new ResultDispatcher(this));
        viewModel.tipResult.observe(this,
                new ResultDispatcher2(this));
    }

    /**
     * 地图跳转
     */
    public final void moveMapTo(LatLng latLng) {
        // The first move sets the target with zoom, tilt and bearing all zero, and the second
        // zooms in by 10 levels from there, so every call ends at the same zoom whatever the
        // previous one was.
        binding.map.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, 0, 0, 0)));
        binding.map.getMap().moveCamera(CameraUpdateFactory.zoomBy(10));
    }

    /**
     * recyclerview 点击事件
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                            @NonNull View view,
                            int position) {
        // Cleared first so the camera move below does not post a nearby search that would replace
        // the list being picked from.
        autoCenterMap = false;
        if (adapter instanceof AddressRoundAdapter) {
            AddressRoundAdapter roundAdapter = (AddressRoundAdapter) adapter;
            if (position != roundAdapter.selectedPosition) {
                roundAdapter.selectedPosition = position;
                roundAdapter.notifyDataSetChanged();
            }
            LatLonPoint latLonPoint = roundAdapter.getData().get(position).getLatLonPoint();
            LatLng latLng = new LatLng(
                    latLonPoint.getLatitude(),
                    latLonPoint.getLongitude());
            moveMapTo(latLng);
        } else if (adapter instanceof AddressSearchAdapter) {
            // Clearing focus collapses the sheet but leaves the tip list visible, so selectedPlace
            // returns this tip.
            binding.edtSearch.clearFocus();
            AddressSearchAdapter searchAdapter = (AddressSearchAdapter) adapter;
            if (position != searchAdapter.selectedPosition) {
                searchAdapter.selectedPosition = position;
                searchAdapter.notifyDataSetChanged();
            }
            LatLonPoint latLonPoint = searchAdapter.getData().get(position).getPoint();
            LatLng latLng = new LatLng(
                    latLonPoint.getLatitude(),
                    latLonPoint.getLongitude());
            moveMapTo(latLng);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_send) {
            // The caller receives RESULT_OK with the extras from selectedPlace; cancel finishes
            // without setting a result here.
            setResult(RESULT_OK, selectedPlace());
            finish();
        } else if (id == R.id.iv_position) {
            // Re-enables automatic search so the move to my location also refreshes the nearby
            // list; before the first fix both coordinates are still 0.
            autoCenterMap = true;
            moveMapTo(new LatLng(latitude, longitude));
        }
    }

    /**
     * The place sent back to the caller: the input tip picked last, else the nearby place picked
     * (the nearest one when none is), else my location.
     */
    public Intent selectedPlace() {
        // Every return starts from my location, so the caller always finds latitude and longitude
        // even when no place is chosen; address and adName are added only for a chosen place.
        Intent data = new Intent().putExtra("latitude", latitude).putExtra("longitude", longitude);
        // A tip counts only while the tip list is visible and its selection lies inside the list.
        if (searchAdapter.selectedPosition >= 0 && searchAdapter.selectedPosition < searchAdapter.getData().size()
                && binding.rvRound.getVisibility() == View.VISIBLE) {
            Tip tip = searchAdapter.getData().get(searchAdapter.selectedPosition);
            return data.putExtra("latitude", tip.getPoint().getLatitude()).putExtra("longitude", tip.getPoint().getLongitude())
                    .putExtra("address", tip.getAddress()).putExtra("adName", tip.getDistrict() + tip.getName());
        }
        if (!roundAdapter.getData().isEmpty()) {
            // A negative selectedPosition falls back to the first item, so with five nearby places
            // and selectedPosition -1, index 0 is returned.
            PoiItem poi = roundAdapter.getData().get(Math.max(0, roundAdapter.selectedPosition));
            return data.putExtra("latitude", poi.getLatLonPoint().getLatitude()).putExtra("longitude", poi.getLatLonPoint().getLongitude())
                    .putExtra("address", poi.getSnippet()).putExtra("adName", poi.getAdName() + poi.getTitle());
        }
        return data;
    }

    /**
     * 高德地图生命周期
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after the base class teardown and before its location icon
        // bitmap is recycled.
        binding.map.onDestroy();
        locationIcon.recycle();
    }

    /**
     * 焦点变化
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus expands the sheet and swaps the nearby list for the tip list. Losing focus
        // hides the keyboard and collapses the sheet but keeps the tip list shown.
        if (hasFocus) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            binding.rvRound.setVisibility(View.VISIBLE);
            binding.rvSearch.setVisibility(View.GONE);
        } else {
            hideKeyboard(view);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * 定位
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            // 判断是否为首次定位且经纬度有效
            if (firstLocationPending && (latitude != 0 && longitude != 0)) {
                firstLocationPending = false; // 关闭首次定位开关
                // Only the first fix with both coordinates nonzero moves the map. A fix at 31.2,
                // 121.5 centres it once, and later fixes only update the fields used by tip
                // searches, the position button and selectedPlace.
                moveMapTo(new LatLng(latitude, longitude));
            }
        }
    }

    /**
     * 高德地图生命周期
     */
    @Override
    public void onPause() {
        super.onPause();
        // The map view must be told of pause, resume, save and destroy by its host, so each of
        // these callbacks forwards to it after the base class.
        binding.map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * 文本改变
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 文本改变
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each non-empty change posts a tip request centred on the stored location with the full
        // current text; clearing the box empties the tip list at once instead of searching.
        if (s.length() > 0) {
            viewModel.tipRequest.postValue(new SearchPOIAsynRequest(
                    new LatLonPoint(
                            latitude,
                            longitude
                    ),
                    this,
                    s.toString()));
        } else {
            searchAdapter.setList(new ArrayList<>());
        }
    }

    /**
     * 文本改变
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
