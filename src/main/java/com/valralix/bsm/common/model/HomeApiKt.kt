package com.valralix.bsm.common.model

import androidx.annotation.Keep
import w7.f_2
import w7.u_2

@Keep
interface HomeApiKt {
    /**附近充电站列表*/
    @f_2(value = "/api/book/aroundStation")
    @JvmSuppressWildcards
    suspend fun getAroundStation(@u_2 params: Map<String, Any>): PowerStationBean

    /**预约提醒*/
    @f_2(value = "/api/book/note")
    @JvmSuppressWildcards
    suspend fun getAppointmentList(@u_2 params: Map<String, Any>): AppointmentBean

    /**所有充电站列表*/
    @f_2(value = "/api/powerStation/all")
    @JvmSuppressWildcards
    suspend fun getPowerStation(@u_2 params: Map<String, Any>): StationBean

    /**预约订单*/
    @f_2(value = "/api/book/orders")
    @JvmSuppressWildcards
    suspend fun getOrderList(@u_2 params: Map<String, Any>): OrderBean
}
