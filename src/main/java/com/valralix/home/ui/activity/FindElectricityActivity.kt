/*
 * Shows a map screen that finds the user's location, lists `PowerStationBean` stations page by
 * page and marks each station's coordinates on the map. Two search fields, `edtStart` and
 * `edtEnd`, hold a start and an end point. Each point comes from a chosen search tip, from the
 * current location or, for the start only, from the first location fix. The first fix also loads
 * page 1, centres the camera and reverse-geocodes the point into the start field. The search
 * button reloads page 1 with both points and, when both are set, asks for a driving route, which
 * `onDriveRouteSearched` draws asynchronously. Shared fields such as `focusedEditText`,
 * `startPoint`, `endPoint` and the first-time flags decide where each asynchronous result lands.
 */
package com.valralix.home.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ActivityResultHandler
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Tip
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valralix.bsm.common.base.BindBaseActivity
import com.valralix.bsm.common.http.ResultObserver
import com.valralix.bsm.common.model.PowerStationBean
import com.valralix.home.R
import com.valralix.home.databinding.ActivityFindElectricityBinding
import com.valralix.home.model.SearchListener
import com.valralix.home.ui.adapter.PowerStationAdapter
import com.valralix.home.ui.adapter.SearchPositionAdapter
import com.valralix.home.ui.viewmodel.FindElectricityVM
import app.ui.dialogs.TimeSelectListener as ElectricityCallback
import app.ui.dialogs.ImageConfirmDialogs
import app.ui.dialogs.TimePickerDialog
import app.monitor.isGpsEnabled
import location.LocationAspect
import app.dialog.MapNavigationDialog
import permission.PermissionChecker
import java.util.ArrayList

/**
 * 寻找电站
 */
class FindElectricityActivity : BindBaseActivity<ActivityFindElectricityBinding, FindElectricityVM>(),
    AMap.OnMyLocationChangeListener, RouteSearch.OnRouteSearchListener, SearchListener.SearchCallback,
    GeocodeSearch.OnGeocodeSearchListener, ElectricityCallback, OnItemClickListener, OnItemChildClickListener
{

    // Holds the page number reported by the latest station result and is `NONE` (0) until one
    // arrives. Load-more asks for `pageNum + 1`, so after page 1 the next request is for page 2.
    var pageNum: Int = NONE
    // Updated on every location fix and 0.0 until the first fix arrives. `iv_position` and
    // `cv_position` use these values as they stand.
    var currentLat = 0.0
    var currentLng = 0.0

    lateinit var stationAdapter: PowerStationAdapter
    lateinit var searchAdapter: SearchPositionAdapter

    // Backing list handed to `stationAdapter` at construction. `onData` clears or appends to it
    // and then calls `notifyDataSetChanged`, so changes to it must be followed by a notify.
    val stations: MutableList<PowerStationBean.ListDTO> = ArrayList()

    // The search field that last reported a focus change. It stays set after focus is lost and
    // decides whether a chosen tip, the current location or a reverse-geocoded address goes to the
    // start or the end field.
    var focusedEditText: AppCompatEditText? = null
    // Both points are sent with every station load, and a route is requested only when both are
    // set. Typing in a field clears that field's point until a tip or the current location is
    // chosen again.
    var startPoint: LatLonPoint? = null
    var endPoint: LatLonPoint? = null

    // Created once in `initViews` and recycled in `onDestroy`.
    lateinit var startIcon: BitmapDescriptor
    lateinit var endIcon: BitmapDescriptor
    lateinit var stationIcon: BitmapDescriptor

    override fun getLayoutId(): Int {
        return R.layout.activity_find_electricity
    }

    override fun initMap() {
        val aMap = binding.mapView.map
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.showMyLocation(true)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.my_position))
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        // The location type passed depends on whether fine location permission is granted.
        if (LocationAspect.isFineLocationGranted(this)) {
            myLocationStyle.myLocationType(6)
        } else {
            myLocationStyle.myLocationType(1)
        }
        aMap.setMyLocationStyle(myLocationStyle)

        val settings = aMap.uiSettings
        // The built-in location and zoom buttons are hidden; recentering is done through
        // `iv_position`.
        settings.isMyLocationButtonEnabled = false
        settings.isZoomControlsEnabled = false
        aMap.isMyLocationEnabled = true
        // Registering this listener starts the first-fix flow in `onMyLocationChange`.
        aMap.setOnMyLocationChangeListener(this)
    }

    override fun initViews() {
        // The `MapView` must get `onCreate` with the saved state before use; `onResume`,
        // `onPause`, `onSaveInstanceState` and `onDestroy` forward the rest of the lifecycle.
        binding.mapView.onCreate(savedInstanceState)
        startIcon = BitmapDescriptorFactory.fromResource(R.mipmap.line_start)
        endIcon = BitmapDescriptorFactory.fromResource(R.mipmap.line_end)
        stationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_power_station)
        // Taps on these four views are all routed to `onClick`.
        setOnClickListeners(R.id.iv_position, R.id.tv_go, R.id.tv_search, R.id.cv_position)
        // 电站列表
        binding.rvStation.layoutManager = LinearLayoutManager(this)
        stationAdapter = PowerStationAdapter(stations)
        binding.rvStation.adapter = stationAdapter
        stationAdapter.setEmptyView(R.layout.no_search_layout)
        stationAdapter.setOnItemClickListener(this)
        // Taps on `tv_distance` inside a row go to `onItemChildClick` rather than `onItemClick`.
        stationAdapter.addChildClickViewIds(R.id.tv_distance)
        stationAdapter.setOnItemChildClickListener(this)
        stationAdapter.loadMoreModule.isEnableLoadMore = true
        stationAdapter.loadMoreModule.isAutoLoadMore = true
        // 加载下一页
        stationAdapter.loadMoreModule.setOnLoadMoreListener { loadStations(pageNum + 1, false) }
        stationAdapter.loadMoreModule.isEnableLoadMore = true
        binding.rvStation.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll-state change of the station list drops focus from the last focused
                // search field.
                if (focusedEditText != null && focusedEditText!!.hasFocus()) {
                    focusedEditText!!.clearFocus()
                }
            }
        })
        // 搜索列表
        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        // Starts empty and is filled by `onTipsLoaded`.
        searchAdapter = SearchPositionAdapter(ArrayList())
        binding.rvSearch.adapter = searchAdapter
        searchAdapter.setEmptyView(R.layout.no_search_layout)
        // Shares `onItemClick` with the station adapter, which branches on the adapter's type.
        searchAdapter.setOnItemClickListener(this)
    }

    override fun getViewModelClass(): Class<FindElectricityVM> {
        return FindElectricityVM::class.java
    }

    override fun observeData() {
        viewModel.stationResult.observe(this, object : ResultObserver<PowerStationBean> {
            /**
             * 成功
             * @param dataBean 数据内容
             */
            override fun onData(dataBean: PowerStationBean?) {
                // `dataBean` is dereferenced with `!!`, so a null result throws here. `startTime`
                // is kept for the detail screen.
                val listBeans = dataBean!!.list
                startTime = dataBean.startTime
                pageNum = dataBean.pageNum
                // Page 1 replaces the list, while any later page is appended and ends the
                // load-more indicator.
                if (pageNum == 1) {
                    stations.clear()
                }else{
                    stationAdapter.loadMoreModule.loadMoreComplete()
                }
                if (listBeans != null) {
                    stations.addAll(listBeans)
                }
                stationAdapter.notifyDataSetChanged()
                // For example, with a total of 25 and pages of 10, sizes 10 and 20 keep load-more
                // on, and after the third page (size 25) it turns off.
                stationAdapter.loadMoreModule.isEnableLoadMore = stations.size < dataBean.total
                binding.rvStation.setNestedScrollingEnabled(true)
                if (stations.size > 0) {
                    // A marker is added for each station in the list whose latitude and longitude
                    // strings are both non-empty.
                    for (dto in stations) {
                        val stationLat = dto.stationLat
                        val stationLng = dto.stationLng
                        if (!TextUtils.isEmpty(stationLat) && !TextUtils.isEmpty(stationLng)) {
                            val addMarker = binding.mapView.map.addMarker(MarkerOptions()
                                .icon(stationIcon)
                                .position(LatLng(stationLat.toDouble(), stationLng.toDouble()))
                                .draggable(true))
                            // Markers ignore taps, so a station can be selected only from the
                            // list.
                            addMarker.isClickable = false
                        }
                    }
                }
            }

            // On failure only the load-more indicator stops; the list and the markers stay as they
            // were.
            override fun onFailure(msg: String?) {
                stationAdapter.loadMoreModule.loadMoreComplete()
            }
        })
    }

    /**
     * 面板显示隐藏
     */
    fun setPanelVisibility(view: View, visibility: Int, isHidePosition: Boolean) {
        // Only `rvSearch` changes the other panels, and any other view just gets the given
        // visibility.
        view.visibility = visibility
        if (view === binding.rvSearch) {
            // Showing the search list hides the time, search button, divider and station list, and
            // shows `cv_position`.
            if (visibility == View.VISIBLE) {
                binding.tvGo.visibility = View.GONE
                binding.tvSearch.visibility = View.GONE
                binding.cvPosition.visibility = View.VISIBLE
                binding.line3.visibility = View.GONE
                binding.rvStation.visibility = View.GONE
            } else {
                binding.tvGo.visibility = View.VISIBLE
                binding.tvSearch.visibility = View.VISIBLE
                // When the list is hidden, `cv_position` is hidden only if `isHidePosition` is
                // true.
                if (isHidePosition) {
                    binding.cvPosition.visibility = View.GONE
                }
                binding.line3.visibility = View.VISIBLE
                binding.rvStation.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 加载电站列表
     */
    fun loadStations(pageNum: Int, isLoadMore: Boolean) {
        // The text `tv_go` currently shows is sent as the planned time, along with both points.
        val plannedTime = binding.tvGo.getText().toString()
        viewModel.a(
            pageNum,
            plannedTime, startPoint, endPoint, isLoadMore
        )
    }

    // The first reverse-geocode result fills the start field and attaches the search listeners.
    // Later results fill the focused field instead.
    var firstRegeocode = true
    /**
     * 逆地址编码搜索
     */
    fun reverseGeocode(latLonPoint: LatLonPoint) {
        try {
            val geocodeSearch = GeocodeSearch(this)
            geocodeSearch.setOnGeocodeSearchListener(this)
            // Searches within a radius of 200 around the point, and the answer arrives in
            // `onRegeocodeSearched`.
            val query = RegeocodeQuery(latLonPoint, 200F, GeocodeSearch.AMAP)
            geocodeSearch.getFromLocationAsyn(query)
        } catch (e: AMapException) {
            // A failure here is only logged, and no field or point text is updated.
            e.printStackTrace()
            LogUtils.d("高德", "searchAddress错误", e.errorMessage, e.getErrorCode())
        }
    }

    /**
     * 移动镜头到指定位置
     */
    fun moveCameraTo(latLng: LatLng) {
        // Centres on the point with zoom, tilt and bearing of 0, then zooms in by 10 levels
        // relative to wherever the map settled after the first move.
        binding.mapView.map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 0F, 0F, 0F)))
        binding.mapView.map.moveCamera(CameraUpdateFactory.zoomBy(10f))
    }

    override fun onTipsLoaded(editText: AppCompatEditText, tips: List<Tip>) {
        // Each batch of tips replaces the list and opens the search panel.
        setPanelVisibility(binding.rvSearch, View.VISIBLE, true)
        searchAdapter.setList(tips)
    }

    override fun onSearchStarted(editText: AppCompatEditText) {
        // Starting a new search hides the list and clears the point of the focused field. This
        // uses `focusedEditText`, not the `editText` argument.
        setPanelVisibility(binding.rvSearch, View.GONE, false)
        searchAdapter.setList(ArrayList())
        if (focusedEditText === binding.edtStart) {
            startPoint = null
        } else if (focusedEditText === binding.edtEnd) {
            endPoint = null
        }
    }

    override fun onFocusChanged(editText: AppCompatEditText, hasFocus: Boolean) {
        // Recorded on focus loss too, so the last field stays the target.
        focusedEditText = editText
        if (hasFocus) {
            // Gaining focus empties any old tips and offers `cv_position` for the current
            // location.
            searchAdapter.setList(ArrayList())
            binding.cvPosition.visibility = View.VISIBLE
        } else {
            binding.cvPosition.visibility = View.GONE
        }
    }

    // Station-list start time from the latest result, passed to the detail screen as an extra.
    @JvmField var startTime = 0L
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is PowerStationAdapter) {
            // The row's bean is dereferenced with `!!`.
            val powerStationBean: PowerStationBean.ListDTO? = adapter.data[position]
            val startTime: Long? = this.startTime
            val stationNo = powerStationBean!!.getStationNo()
            val intent = Intent(this@FindElectricityActivity, PowerStationDetailActivity::class.java)
            intent.putExtra("startTime", startTime)
            intent.putExtra("stationNo", stationNo)
            // Opens the station detail screen for a result, handled by `ActivityResultHandler`.
            launchForResult(intent, null, ActivityResultHandler(this))
        } else if (adapter is SearchPositionAdapter) {
            val tip = adapter.data[position]
            val latLonPoint = tip.point
            if (focusedEditText === binding.edtStart) {
                // The tip's point goes to whichever field last had focus.
                startPoint = latLonPoint
            } else if (focusedEditText === binding.edtEnd) {
                endPoint = latLonPoint
            }
            // Joins district, address and name with no separator, e.g. "A", "B" and "C" give
            // "ABC". The cursor is then placed at the end.
            val address = tip.district + tip.address + tip.name
            isManualSearch = false
            // `focusedEditText` must be set here, since it is dereferenced with `!!`.
            focusedEditText!!.setText(address)
            focusedEditText!!.setSelection(address.length)
            // 隐藏搜索列表
            setPanelVisibility(binding.rvSearch, View.GONE, true)
        }
    }

    override fun onClick(v: View) {
        // Focus is cleared before any click is handled.
        if (focusedEditText != null) {
            focusedEditText!!.clearFocus()
        }
        when (v.id) {
            // 当前位置
            R.id.iv_position -> {
                // With system location off, a dialog offers the location settings screen and the
                // camera is not moved.
                if (!isGpsEnabled()) {
                    ImageConfirmDialogs.show(
                        "需要打开系统定位开关", "用于提供精确的定位及导航类服务",
                        R.mipmap.gps_img, 0, 0) { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
                    return
                }
                moveCameraTo(LatLng(currentLat, currentLng))
            }
            // 出行时间
            R.id.tv_go -> {
                val timeStr = binding.tvGo.getText().toString()
                TimePickerDialog(timeStr, this).show()
            }
            // 搜索
            R.id.tv_search -> {
                // Removes all markers and any route before page 1 is reloaded; station markers
                // return through `onData` and the route through `onDriveRouteSearched`.
                binding.mapView.map.clear()
                loadStations(1, true)
                // 搜索框收起
                setPanelVisibility(binding.rvSearch, View.GONE, true)
                // If both points are set, a route is requested. If only the start is set, the
                // camera is centred on it and it gets a marker. If neither is set, only the list
                // reloads.
                if (startPoint != null && endPoint != null) {
                    // 绘制驾车路线
                    try {
                        val routeSearch = RouteSearch(this)
                        // 设置监听器
                        routeSearch.setRouteSearchListener(this)
                        val fromAndTo = RouteSearch.FromAndTo(startPoint, endPoint)
                        // Passes 0 as the mode, with no waypoints or avoid areas and an empty
                        // avoided-road string.
                        val driveRouteQuery = RouteSearch.DriveRouteQuery(
                            fromAndTo,
                            0,
                            null,
                            null,
                            ""
                        )
                        routeSearch.calculateDriveRouteAsyn(driveRouteQuery)
                    } catch (e: AMapException) {
                        e.printStackTrace()
                    }
                } else if (startPoint != null) {
                    moveCameraTo(LatLng(startPoint!!.latitude, startPoint!!.longitude))
                    binding.mapView.map.addMarker(
                        MarkerOptions().icon(startIcon).position(
                            LatLng(startPoint!!.latitude, startPoint!!.longitude)
                        )
                    )
                }
            }
            R.id.cv_position -> {
                if (!isGpsEnabled()) {
                    // Here the keyboard is hidden before the dialog is shown.
                    hideKeyboard(v)
                    ImageConfirmDialogs.show(
                        "需要打开系统定位开关", "用于提供精确的定位及导航类服务",
                        R.mipmap.gps_img, 0, 0) { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
                    return
                }
                // The current location becomes the point of the focused field, and its address
                // text is filled later by `onRegeocodeSearched`.
                val point = LatLonPoint(currentLat, currentLng)
                if (focusedEditText === binding.edtStart) {
                    startPoint = point
                } else if (focusedEditText === binding.edtEnd) {
                    endPoint = point
                }
                reverseGeocode(point)
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the map view and then recycles the three icons created in `initViews`.
        binding.mapView.onDestroy()
        stationIcon.recycle()
        startIcon.recycle()
        endIcon.recycle()
    }

    override fun onBusRouteSearched(result: BusRouteResult?, code: Int) {
    }

    override fun onDriveRouteSearched(result: DriveRouteResult?, code: Int) {
        // Only result code 1000 is handled; any other code leaves the map without a route.
        if (code == 1000) {
            val drivePaths = result!!.paths
            val drivingPointList: MutableList<LatLng> = ArrayList()
            // Points of every path and step are joined in order into one polyline.
            for (drivePath in drivePaths) {
                for (step in drivePath.steps) {
                    for (point in step.polyline) {
                        drivingPointList.add(LatLng(point.latitude, point.longitude))
                    }
                }
            }

            // The points are read again here, and a marker is drawn only for a point that is
            // still set when this result arrives.
            startPoint?.let {
                binding.mapView.map.addMarker(
                    MarkerOptions().icon(startIcon).position(
                        LatLng(it.latitude, it.longitude)
                    )
                )
            }
            endPoint?.let {
                binding.mapView.map.addMarker(
                    MarkerOptions().icon(endIcon).position(
                        LatLng(it.latitude, it.longitude)
                    )
                )
            }

            // 画线
            binding.mapView.map.addPolyline(
                PolylineOptions().addAll(drivingPointList).geodesic(false)
                    .setUseTexture(false)
                    .setCustomTexture(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                this.resources,
                                R.drawable.line_style
                            )
                        )
                    )
                    .width(30f).color(getColor(R.color.color_4DCA70))
            )

            // 镜头覆盖全部路径
            val builder = LatLngBounds.Builder()
            // The camera is fitted to the bounding box of every route point, with 200 of padding.
            for (latLng in drivingPointList) {
                builder.include(latLng)
            }
            val bounds = builder.build()
            val updateLatLngBounds = CameraUpdateFactory.newLatLngBounds(bounds, 200)
            binding.mapView.map.moveCamera(updateLatLngBounds)
        }
    }

    override fun onWalkRouteSearched(result: WalkRouteResult?, code: Int) {
    }

    override fun onRideRouteSearched(result: RideRouteResult?, code: Int) {
    }

    override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {
    }

    override fun onMyLocationChange(location: Location?) {
        // A null location is ignored. A latitude or longitude of exactly 0.0 does not count as the
        // first fix.
        if(null != location){
            currentLat = location.latitude
            currentLng = location.longitude
            if (firstLocate && currentLat != 0.0 && currentLng != 0.0) {
                // `firstLocate` makes this block run once: the fix becomes the start point, page 1
                // loads, the camera centres and the address is looked up.
                firstLocate = false
                val point = LatLonPoint(currentLat, currentLng)

                startPoint = point

                loadStations(1, true)      // 加载电站列表
                moveCameraTo(LatLng(currentLat, currentLng))
                reverseGeocode(point)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        try {
            // A null result or missing address throws, and the catch below only logs it.
            val formatAddress = result!!.regeocodeAddress.formatAddress
            if (firstRegeocode) {
                // 首次定位
                firstRegeocode = false
                binding.edtStart.setText(formatAddress)
                // The search listeners for both fields are created only on the first result, after
                // the start text has been set.
                SearchListener(binding.edtStart, this, this)
                SearchListener(binding.edtEnd, this, this)
            } else {
                isManualSearch = false
                // Later results go to the focused field, which must be non-null; if it is null,
                // the exception is caught and logged.
                focusedEditText!!.setText(formatAddress)
                focusedEditText!!.setSelection(formatAddress.length)
                // 隐藏搜索列表
                setPanelVisibility(binding.rvSearch, View.GONE, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d("高德", "onRegeocodeSearched错误", rCode, e.message)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    // Guards the one-time first-fix handling in `onMyLocationChange`.
    var firstLocate = true
    var isManualSearch = true

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tv_distance) {
            // Opens a navigation dialog toward the row's station. The start field's text is used
            // as the origin label, with null becoming "", and `startPoint` is passed along.
            val stationListDTO = stationAdapter.data[position]
            val editable = binding.edtStart.getText()
            val address = stationListDTO.stationAddress
            val latitude = stationListDTO.stationLat
            val longitude = stationListDTO.stationLng
            val fromAddress: String = editable?.toString() ?: ""
            MapNavigationDialog(this, address, latitude, longitude, fromAddress, startPoint).show()
        }
    }

    override fun checkLocationPermission() {
        // The screen closes when neither coarse nor fine location is granted.
        if(!PermissionChecker.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION) &&
            !LocationAspect.isFineLocationGranted(this)){
            finish()
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    companion object {

        /**
         * Initial value of `pageNum` before any result arrives.
         */
        @JvmField
        val NONE = 0

    }

}
