package app.user.api

import com.valralix.bsm.common.model.AgreementShowBean
import com.valralix.bsm.common.model.CommonBean
import com.valralix.bsm.common.model.PlateNumberInfoBean
import com.valralix.bsm.common.model.UserInfoBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserApi {
    @GET("/api/user/app/info")
    suspend fun getUserInfo(): UserInfoBean

    /**
     * The response is left untyped as Any, so callers must cast it or ignore it.
     */
    @GET("/api/mobile/identityCode")
    suspend fun getIdentityCode(
        @Query("mobile") mobile: String,
        @Query("type") type: String
    ): Any

    /**
     * Privacy agreement text (HTML in content) with its id.
     */
    @GET("/api/agreement/privacy")
    fun getPrivacy(): Observable<AgreementShowBean>

    /**
     * User agreement text (HTML in content) with its id.
     */
    @GET("/api/agreement/userServe")
    fun getUserAgreement(): Observable<AgreementShowBean>

    /**
     * Plate check of the main screen: code 200 with the plate as data, or 1011 when the account
     * has no plate. The body is empty.
     */
    @POST("/api/user/plateNumber")
    fun submit(@Body body: RequestBody): Observable<PlateNumberInfoBean>

    /**
     * The same plate check for the station page.
     */
    @POST("/api/user/plateNumber")
    fun queryPlateNumber(@Body body: RequestBody): Observable<PlateNumberInfoBean>

    /**
     * Body {plateNumber}, optionally with token before a login exists (registration). Code 1005
     * means the plate is bound to another mobile; data then holds plateNumber and that mobile.
     */
    @POST("/api/user/bindPlateNumber")
    fun bindPlate(@Body body: RequestBody): Observable<CommonBean>

    /**
     * Params plateNumber, stationName and bookScheduleId (a periodId). Code 200 allows the
     * booking; 1012 means a booking already exists in that period.
     */
    @GET("/api/book/checkBooking")
    @JvmSuppressWildcards
    fun checkBooking(@QueryMap params: Map<String, Any>): Observable<CommonBean>

    /**
     * Body {plateNumber, mobile, type, identityCode}, optionally with token; the code is one sent
     * to that mobile with type "unbind". For the unbind screens, whose loaders are not in the tree
     * yet.
     */
    @POST("/api/user/unbindPlateNumber")
    fun unbindPlate(@Body body: RequestBody): Observable<CommonBean>
}
