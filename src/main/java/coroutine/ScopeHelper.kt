package coroutine

import androidx.lifecycle.LiveData
import app.concurrent.DataFetch
import app.ui.net.ApiClient
import app.user.api.ErrorInfo
import app.user.api.UserApi
import com.valralix.bsm.common.model.UserInfoBean
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the signed-in user's profile (/api/user/app/info) in the given scope; [data] carries the
 * loading state and the result.
 */
class ScopeHelper(scope: CoroutineScope) : DataFetch<Any?, UserInfoBean>(scope) {

    @JvmField
    val data: LiveData<ErrorInfo<UserInfoBean>> = result

    fun load(param: Any?, visibleLoading: Boolean) {
        fetchData(param, visibleLoading)
    }

    override suspend fun load(param: Any?): UserInfoBean {
        return ApiClient.create(UserApi::class.java).getUserInfo()
    }
}
