package com.valralix.home.model;

import androidx.annotation.Keep;

import com.valralix.bsm.common.model.AppointmentBean;
import com.valralix.bsm.common.model.OrderBean;
import com.valralix.bsm.common.model.PowerStationBean;
import com.valralix.bsm.common.model.StationBean;

import d7.d0_2;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import y4.d_2;

/**
 * Retrofit service. Each leading slash resolves against the host root of the base URL, which drops
 * any path the base URL carries.
 */
@Keep
public interface HomeApi {
    /**
     * The body is sent as built, so the caller owns its content and encoding.
     */
    @POST("/api/book/")
    d_2<Object> bookBattery(@Body d0_2 requestBody);

    /**
     * Retrofit URL-encodes the path value; a null value makes Retrofit throw when the call is
     * created.
     */
    @POST("/api/book/cancel/{bookOrderNo}")
    d_2<Object> cancelBookBattery(@Path("bookOrderNo") String bookOrderNo);

    @DELETE("/api/searchHistory/delete")
    d_2<Object> deleteStationHistory();

    /**
     * Retrofit rejects a null key or value in a QueryMap, so drop unset entries before passing the
     * map.
     */
    @GET("/api/book/note")
    d_2<AppointmentBean> getAppointmentRecords(@QueryMap Map<String, Object> params);

    @GET("/api/bookPanel/periodAndBlocks4App")
    d_2<AppointmentTimeBean> getAppointmentTime(@QueryMap Map<String, Object> params);

    @GET("/api/book/aroundStation")
    d_2<PowerStationBean> getAroundStation(@QueryMap Map<String, Object> params);

    @GET("/api/article/app")
    d_2<ArticleBean> getArticle(@QueryMap Map<String, Object> params);

    /**
     * The startTime query carries the same long as GetBatteryRequest; the path needs a non-null
     * station number.
     */
    @GET("/api/book/station/{stationNo}")
    d_2<BatteryInfoBean> getBattery(@Path("stationNo") String stationNo, @Query("startTime") long startTime);

    @GET("/api/brpOrderEvaluate/detail")
    d_2<EvaluateDetail> getEvaluateDetail(@Query("orderSn") String orderSn);

    @GET("/api/brpStarMarkConfig/queryAll")
    d_2<EvaluateTagBean> getEvaluateTag();

    @GET("/api/book/orders")
    d_2<OrderBean> getOrder(@QueryMap Map<String, Object> params);

    @GET("/api/book/order")
    d_2<OrderDetailBean> getOrderDetail(@Query("orderSn") String orderSn);

    @GET("/api/book/orderSum")
    d_2<OrderSumBean> getOrderSum(@QueryMap Map<String, Object> params);

    @GET("/api/vehicle/enterStep")
    d_2<PowerChangeStepBean> getPowerChangeStep(@Query("bookOrderNo") String bookOrderNo);

    @GET("/api/powerStation/all")
    d_2<StationBean> getPowerStation(@QueryMap Map<String, Object> params);

    /**
     * Returns plain names; the stationName query is left out of the URL when null.
     */
    @GET("/api/searchHistory/record")
    d_2<List<String>> getStationHistory(@Query("stationName") String stationName);

    @GET("/api/brpOrderEvaluate/hasEvaluated")
    d_2<HasEvaluatedBean> hasEvaluated(@Query("orderSn") String orderSn);

    @POST("/api/brpOrderEvaluate/appraise")
    d_2<Object> postEvaluate(@Body d0_2 requestBody);

    @GET("/api/vehicle/startBatterySwap")
    d_2<Object> startBatterySwap();
}
