/*
 * Declares Retrofit suspend endpoints that fetch messages, list customer suggestions and post one
 * as a raw request body. findMessage sends each map entry as a query parameter.
 */
package api

import com.valralix.mine.model.FeedbackBean
import com.valralix.mine.model.MessageBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface FeedbackApi {

    @GET("/api/book/findMessage")
    @JvmSuppressWildcards
    suspend fun findMessage(@QueryMap param: Map<String, Any>?): MessageBean

    @GET("/api/mobile/queryCustomerSuggestions")
    @JvmSuppressWildcards
    suspend fun listFeedback(): FeedbackBean

    @POST("/api/mobile/insertCustomerSuggestions")
    @JvmSuppressWildcards
    suspend fun submitFeedback(@Body suggestion: RequestBody?): Any
}
