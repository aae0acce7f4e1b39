/*
 * Requests an identity code for the mobile number and type in a MobileRequest; failures go to the
 * base handler, then to a toast.
 */
package app.login

import app.concurrent.DataFetch
import app.ui.net.ApiClient
import app.user.api.ErrorInfo
import app.user.api.UserApi
import app.util.ToastDispatcher
import kotlinx.coroutines.CoroutineScope

class CodeSender(scope: CoroutineScope) : DataFetch<MobileRequest, Any>(scope) {
    override suspend fun load(inputArgs: MobileRequest): Any {
        return ApiClient.create(UserApi::class.java).getIdentityCode(inputArgs.mobile,inputArgs.type)
    }



    override fun publishFailure(value: ErrorInfo<Any>) {
        // Base failure handling runs even for code 1009.
        super.publishFailure(value)
        // no toast for error code 1009
        if(value.code != 1009){
            ToastDispatcher.postToast(value.message)
        }
    }
}
