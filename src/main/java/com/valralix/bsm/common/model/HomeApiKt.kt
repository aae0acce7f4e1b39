/*
 * Declares Retrofit suspend GET endpoints, each sending its map entries as query parameters and
 * returning the converted response bean.
 */
package com.valralix.bsm.common.model

import androidx.annotation.Keep
import retrofit2.http.GET
import retrofit2.http.QueryMap

@Keep
interface HomeApiKt {
    /**附近充电站列表*/
    @GET(value = "/api/book/aroundStation")
    @JvmSuppressWildcards
    suspend fun getAroundStation(@QueryMap params: Map<String, Any>): PowerStationBean

    /**预约提醒*/
    @GET(value = "/api/book/note")
    @JvmSuppressWildcards
    suspend fun getAppointmentList(@QueryMap params: Map<String, Any>): AppointmentBean

    /**所有充电站列表*/
    @GET(value = "/api/powerStation/all")
    @JvmSuppressWildcards
    suspend fun getPowerStation(@QueryMap params: Map<String, Any>): StationBean

    /**预约订单*/
    @GET(value = "/api/book/orders")
    @JvmSuppressWildcards
    suspend fun getOrderList(@QueryMap params: Map<String, Any>): OrderBean
}
