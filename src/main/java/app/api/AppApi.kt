package app.api

import androidx.annotation.Keep
import com.valralix.bsm.model.AgreementBean
import com.valralix.bsm.model.LoginBean
import com.valralix.bsm.model.RegisterBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Account service used before a login exists: agreement versions, login, register and the
 * password pages. Leading slashes resolve against the host root of the base URL.
 */
@Keep
interface AppApi {
    /**
     * Ids of the current privacy and user agreements; AgreementObserver stores them as
     * APP_PRIVACY_ID and APP_USER_SERVE_ID.
     */
    @GET("/api/agreement/version")
    suspend fun getAgreement(): AgreementBean

    /**
     * The body carries mobile, readAgreeMet and deviceNo, plus either password or identityCode
     * (SMS login). Code 1008 means not registered, 1002 means no password is set yet.
     */
    @POST("/api/mobile/login")
    suspend fun login(@Body body: RequestBody): LoginBean

    /**
     * Body {mobile, identityCode, readAgreeMet}; the code is one sent with type "get". Code 1009
     * means the mobile is already registered. For RegisterVM, whose loader is not in the tree yet.
     */
    @POST("/api/mobile/register")
    fun register(@Body body: RequestBody): Observable<RegisterBean>

    /**
     * Body {mobile, identityCode, readAgreeMet}; the code is one sent with type "forGet". The
     * answer's id goes to SetPWDActivity as userId. For ForgetPwdVM, whose loader is not in the
     * tree yet.
     */
    @POST("/api/mobile/forgetPassword")
    fun verifyForgetCode(@Body body: RequestBody): Observable<RegisterBean>

    /**
     * Body {userId, password, nickname, setType}. Accepted for the user just registered or
     * verified, or with that user's token. For SetPWDVM, whose loader is not in the tree yet.
     */
    @POST("/api/mobile/setPassword")
    fun setPassword(@Body body: RequestBody): Observable<Any>
}
