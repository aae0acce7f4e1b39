package app.mine.fetch

import app.concurrent.ConcurrentShare
import app.concurrent.DataFetch
import app.ui.net.ApiClient
import app.user.api.UserApi
import com.valralix.bsm.common.model.UserInfoBean
import kotlinx.coroutines.CoroutineScope

/**
 * The signed-in user's profile. Screens asking at the same time share one request under the
 * "UserInfoFetch" key.
 */
class UserInfoFetch(scope: CoroutineScope) : DataFetch<Any?, UserInfoBean>(scope) {
    override suspend fun load(param: Any?): UserInfoBean {
        return ConcurrentShare.instance.joinPrevOrRun("UserInfoFetch") {
            ApiClient.create(UserApi::class.java).getUserInfo()
        }
    }
}
