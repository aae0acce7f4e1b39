/*
 * Retrofit service interface: each method maps one HTTP verb and path to an RxJava 3 Observable of
 * the parsed response body, and the request goes out when that Observable is subscribed. Every
 * path starts with a slash, so Retrofit resolves it against the host of the base URL and drops any
 * path segment the base URL carries.
 */
package com.valralix.home.model;

import androidx.annotation.Keep;

import com.valralix.bsm.common.model.AppointmentBean;
import com.valralix.bsm.common.model.OrderBean;
import com.valralix.bsm.common.model.PowerStationBean;
import com.valralix.bsm.common.model.StationBean;

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.rxjava3.core.Observable;

@Keep
public interface HomeApi {
    /**
     * Methods typed Observable<Object> leave the body shape open; subscribers receive whatever the
     * registered converter produces for Object.
     */
    @POST("/api/book/")
    Observable<Object> bookBattery(@Body RequestBody requestBody);

    /**
     * The order number is URL-encoded into the path segment; a null value makes Retrofit throw
     * IllegalArgumentException when the call is built.
     */
    @POST("/api/book/cancel/{bookOrderNo}")
    Observable<Object> cancelBookBattery(@Path("bookOrderNo") String bookOrderNo);

    @DELETE("/api/searchHistory/delete")
    Observable<Object> deleteStationHistory();

    @GET("/api/book/note")
    Observable<AppointmentBean> getAppointmentRecords(@QueryMap Map<String, Object> params);

    @GET("/api/bookPanel/periodAndBlocks4App")
    Observable<AppointmentTimeBean> getAppointmentTime(@QueryMap Map<String, Object> params);

    @GET("/api/book/aroundStation")
    Observable<PowerStationBean> getAroundStation(@QueryMap Map<String, Object> params);

    @GET("/api/article/app")
    Observable<ArticleBean> getArticle(@QueryMap Map<String, Object> params);

    /**
     * stationNo fills the path and startTime, being a primitive long, is always sent as a query
     * parameter, even when 0.
     */
    @GET("/api/book/station/{stationNo}")
    Observable<BatteryInfoBean> getBattery(@Path("stationNo") String stationNo, @Query("startTime") long startTime);

    @GET("/api/brpOrderEvaluate/detail")
    Observable<EvaluateDetail> getEvaluateDetail(@Query("orderSn") String orderSn);

    @GET("/api/brpStarMarkConfig/queryAll")
    Observable<EvaluateTagBean> getEvaluateTag();

    @GET("/api/book/orders")
    Observable<OrderBean> getOrder(@QueryMap Map<String, Object> params);

    @GET("/api/book/order")
    Observable<OrderDetailBean> getOrderDetail(@Query("orderSn") String orderSn);

    @GET("/api/book/orderSum")
    Observable<OrderSumBean> getOrderSum(@QueryMap Map<String, Object> params);

    @GET("/api/vehicle/enterStep")
    Observable<PowerChangeStepBean> getPowerChangeStep(@Query("bookOrderNo") String bookOrderNo);

    @GET("/api/powerStation/all")
    Observable<StationBean> getPowerStation(@QueryMap Map<String, Object> params);

    /**
     * Emits the body as a bare list of strings rather than a wrapping bean.
     */
    @GET("/api/searchHistory/record")
    Observable<List<String>> getStationHistory(@Query("stationName") String stationName);

    @GET("/api/brpOrderEvaluate/hasEvaluated")
    Observable<HasEvaluatedBean> hasEvaluated(@Query("orderSn") String orderSn);

    @POST("/api/brpOrderEvaluate/appraise")
    Observable<Object> postEvaluate(@Body RequestBody requestBody);

    /**
     * Takes no arguments and uses GET, so nothing beyond headers set elsewhere goes with the
     * request.
     */
    @GET("/api/vehicle/startBatterySwap")
    Observable<Object> startBatterySwap();
}
