/*
 * Shows one power station on an AMap view together with the user's own position. The page lets the
 * user recenter on that position, start or cancel a battery-swap booking, or open the station's
 * battery list. The station number is sent to the view model along with the current time. Results
 * return through LiveData observers, which keep the selected battery's booking status in
 * statusCode and the user's current order in userBookOrder. Dialog callbacks arrive in onMessage
 * and onCancel, and the activity forwards its own lifecycle calls to the map view.
 */
package com.valralix.home.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.NonNull
import app.dialog.AppointmentInfoDialogs
import app.ui.dialogs.KeyboardHandler
import app.monitor.isGpsEnabled
import app.settings.PermissionRequest
import app.ui.dialogs.ImageConfirmDialogs
import app.dialog.StationDetailCallback
import app.util.TaskExecutors
import app.util.ToastDispatcher
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.valralix.bsm.common.base.BindBaseActivity
import com.valralix.bsm.common.http.ResultObserver
import com.valralix.home.R
import com.valralix.home.databinding.ActivityStationDetailBinding
import com.valralix.home.model.BatteryInfoBean
import com.valralix.home.ui.viewmodel.PowerStationDetailVM
import location.LocationAspect

/**
 * Registers itself for location updates and for the dialog callbacks, so those callbacks read and
 * write this instance's fields directly.
 */
class PowerStationDetailActivity :
    BindBaseActivity<ActivityStationDetailBinding, PowerStationDetailVM>(),
    AMap.OnMyLocationChangeListener, StationDetailCallback, KeyboardHandler,
    AppointmentInfoDialogs.AppointmentInfoCallback {

    /**
     * Written by onMyLocationChange. These stay 0.0, 0.0 until the first fix arrives, so
     * recentering before then targets that point.
     */
    var latitude = 0.0
    var longitude = 0.0
    lateinit var stationIcon: BitmapDescriptor

    /**
     * Set in onMessage before the request goes out, so later booking lists can be matched against
     * this battery.
     */
    @JvmField var selectedBatteryNo: String? = null
    var userBookOrder: BatteryInfoBean.UserBookOrderDTO? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Replaced only when a booking list holds an entry for the selected battery; otherwise it
     * keeps its previous value, starting from INITIAL_STATE.
     */
    var statusCode: Int = INITIAL_STATE
    /**
     * Copied from the current order's batteryQuantity, and stays 0 until an order is received.
     */
    var mode = 0


    override fun getViewModelClass(): Class<PowerStationDetailVM> {
        return PowerStationDetailVM::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_station_detail
    }

    override fun initMap() {
        // 获取地图对象
        val aMap: AMap = binding.map.map

        // 配置定位样式
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.showMyLocation(true)
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(R.mipmap.my_position)
        )
        // The transparent stroke and the zero-alpha fill together hide the accuracy circle drawn
        // around the position icon.
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        // The location type passed to myLocationType depends only on whether fine location is
        // granted: 6 when it is, 1 when it is not.
        val interval = if (LocationAspect.isFineLocationGranted(this)) {
            6
        } else {
            1
        }
        myLocationStyle.myLocationType(interval)
        aMap.myLocationStyle = myLocationStyle

        // 配置UI设置
        val uiSettings: UiSettings = aMap.uiSettings
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isZoomControlsEnabled = false

        // 启用定位图层
        aMap.isMyLocationEnabled = true
        // Location updates feed latitude and longitude, which the position button reads.
        aMap.setOnMyLocationChangeListener(this)

        //获取站点图标
        stationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_power_station)
        // stationIcon has to be created here, because onDestroy recycles it. The station number
        // from getStringParam is passed along with the current time in milliseconds.
        val stationNo = getStringParam("stationNo")
        val requestTimestamp = System.currentTimeMillis()
        viewModel.g(stationNo, requestTimestamp)
    }

    override fun initView() {
        setClickListeners(
            R.id.iv_position,
            R.id.tv_appointment,
            R.id.rl_batter
        )
        // MapView needs onCreate with the saved state, and later needs the resume, pause, save and
        // destroy calls that are forwarded below.
        binding.map.onCreate(savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        viewModel.appointmentTimeResult.observe(this, app.station.StationDetailObserver(this, 0))
        viewModel.plateNumberResult.observe(this) { data ->
            data?.let { info ->
                statusCode = selectedBatteryNo.takeUnless {
                    it.isNullOrEmpty()
                }?.let {
                    info.data?.getUseBookingRequestList()?.find { book ->
                        book.batteryNo.equals(it)
                    }?.status
                } ?: run {
                    statusCode
                }
            }
        }
        viewModel.bindPlateResult.observe(this, app.station.StationDetailObserver(this, 1))
        viewModel.checkBookingResult.observe(this) { data ->
            data?.let { info ->
                statusCode = selectedBatteryNo.takeUnless {
                    it.isNullOrEmpty()
                }?.let {
                    info.data?.useBookingRequestList?.find { book ->
                        book.batteryNo.equals(it)
                    }?.status
                } ?: run {
                    statusCode
                }
            }
        }
        // Success and failure both set RESULT_OK and close the page. Only success shows the toast,
        // which is posted to the main thread.
        viewModel.checkPlateResult.observe(this, object : ResultObserver<Any?> {
            override fun onData(data: Any?) {
                TaskExecutors.get().mainThread.execute {
                    ToastDispatcher.postToast("操作成功，结果可在【我的预约】查看")
                }
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailure(msg: String?) {
                setResult(Activity.RESULT_OK)
                finish()
            }

        })
        viewModel.cancelBookResult.observe(this, app.station.StationDetailObserver(this, 2))
        // Stores the user's order and its battery quantity. A response without an order leaves
        // both of them as they were.
        viewModel.batteryResult.observe(this) { data ->
            data?.let { info ->
                info.data?.getUserBookOrder()?.let { order ->
                    userBookOrder = order
                    mode = order.batteryQuantity
                }
            }
        }
        // What the plate check, the booking check and the station's detail mean for the page.
        viewModel.plateNumberResult.observe(this, app.station.StationDetailObserver2(this, 0))
        // These are registered after the status-updating observers on the same results.
        viewModel.checkBookingResult.observe(this, app.station.StationDetailObserver2(this, 1))
        viewModel.batteryResult.observe(this, app.station.StationDetailObserver2(this, 2))
    }

    fun moveToLocation(loc: LatLng) {
        // Centers on loc with zoom, tilt and bearing all 0. The second call then adds 10 to
        // whatever zoom the map actually applied.
        binding.map.map.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(loc, 0f, 0f, 0f)
            )
        )
        binding.map.map.moveCamera(CameraUpdateFactory.zoomBy(10f))
    }

    fun requestStationDetail() {
        // Passes the same station number and a fresh timestamp as initMap does, but to a different
        // view model call.
        val stationNo = getStringParam("stationNo")
        val requestTimestamp = System.currentTimeMillis()
        viewModel.f(stationNo, requestTimestamp)
    }

    override fun onMessage(batteryNo: String?) {
        // The battery number is stored first so that the booking results can pick out its status.
        selectedBatteryNo = batteryNo
        viewModel.a(batteryNo)
    }

    override fun onCancel() {
        // The !! throws if no order has been stored. onClick opens the appointment dialog only
        // when userBookOrder is non-null.
        viewModel.c(userBookOrder!!.getBookOrderNo())
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_position -> {
                // With GPS off, the dialog's action opens the system location settings, and the
                // camera does not move.
                if (!isGpsEnabled()) {
                    ImageConfirmDialogs.show(
                        "需要打开系统定位开关",
                        "用于提供精确的定位及导航类服务",
                        R.mipmap.gps_img,
                        0,
                        0
                    ) {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                    return
                }
                // Uses the last fix, or 0.0, 0.0 if no fix has arrived yet.
                moveToLocation(LatLng(latitude, longitude))
            }

            R.id.tv_appointment -> {
                // The action depends on the label currently shown: booking for one text, and the
                // cancel dialog (which needs a stored order) for the other. Any other label does
                // nothing.
                val actionText = binding.tvAppointment.text
                when {
                    actionText == "预约换电" -> {
                        viewModel.e()
                    }

                    actionText == "取消预约" -> {
                        userBookOrder?.let { order ->
                            AppointmentInfoDialogs.showAppointmentInfo(
                                order.getDriverName(),
                                order.getPlateNumber(),
                                binding.tvStation.text.toString(),
                                order.getBatteryQuantity(),
                                order.getPeriod(),
                                "取消预约",
                                "暂不取消",
                                this
                            )
                        } ?: run {
                            ToastDispatcher.postToast("预约信息为空")
                        }
                    }
                }
            }

            R.id.rl_batter -> {
                // Opens the battery list with the station number and the click time, sent as
                // "startTime".
                val stationNo = getStringParam("stationNo")
                val startTimestamp = System.currentTimeMillis()
                val intent = Intent()
                intent.setClass(this, BatteryInfoActivity::class.java)
                intent.putExtra("stationNo", stationNo)
                intent.putExtra("startTime", startTimestamp)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.map.onDestroy()
        // Releases the station bitmap created in initMap.
        stationIcon.recycle()
    }

    override fun onMyLocationChange(location: Location?) {
        // A null location is ignored, so the last known coordinates are kept.
        location?.let {
            latitude = it.getLatitude()
            longitude = it.getLongitude()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onSaveInstanceState(@NonNull outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    override fun checkLocationPermission() {
        // The page closes only when neither coarse nor fine location is granted; either permission
        // alone lets it stay open.
        if (!PermissionRequest.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            && !LocationAspect.isFineLocationGranted(this)
        ) {
            finish()
        }
    }

    override fun isImmersive(): Boolean {
        return true
    }
}
