package app.user.api

import com.valralix.bsm.common.model.UserInfoBean
import retrofit2.http.GET
import retrofit2.http.Query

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
}
