/*
 * Logs in with a mobile number and password through DataFetch: login builds a JSON body and calls
 * fetchData, load sends it to AppApi.login, and publishSuccess checks the result. Only a LoginBean
 * whose first role has a non-empty code is saved as local login info, has its mobile bound through
 * PushAccount, and is passed to the base success handler; any other non-null bean shows an error
 * toast.
 */
package app.login

import android.text.TextUtils
import app.api.AppApi
import app.concurrent.DataFetch
import app.device.DeviceInfo
import app.model.LoginInfo
import app.ui.net.ApiClient
import app.user.api.ErrorInfo
import app.util.AppSettings
import app.util.PushAccount
import app.util.ToastDispatcher
import com.alibaba.fastjson.JSON
import app.network.json.JsonBodyBuilder
import com.valralix.bsm.model.LoginBean
import okhttp3.RequestBody
import kotlinx.coroutines.CoroutineScope

class LoginUseCase(scope: CoroutineScope) : DataFetch<RequestBody, Any>(scope) {
    override suspend fun load(inputArgs: RequestBody): Any {
        // 返回为任意类型，需要注意
        return ApiClient.create(AppApi::class.java).login(inputArgs)
    }

    override fun publishSuccess(value: ErrorInfo<Any>) {

        // A null data value falls through silently, with no toast and no base success call.
        val loginResultBean = value.data as LoginBean?


        if(loginResultBean != null){
            val roles = loginResultBean.roles
            // has role and code
            if(roles != null && roles.size > 0){
                val userDTO:LoginBean.RolesDTO? = roles[0]
                if(userDTO != null && !TextUtils.isEmpty(userDTO.code)){

                    val user = loginResultBean.user
                    val accessToken = loginResultBean.accessToken

                    val mobile = user.mobile
                    val name = user.nickname
                    val userId = user.id

                    val info = LoginInfo()
                    info.mobile = mobile
                    info.accessToken = accessToken
                    val json = JSON.toJSONString(info)
                    AppSettings.kv.putString("LOCAL_LOGIN_INFO",json)
                    // 绑定设备
                    PushAccount.bindAccount(mobile)

                    // Listeners get the success only after the login info is saved and the push
                    // account is bound.
                    super.publishSuccess(value)
                    return
                }
            }
            // Reached when roles are null or empty, or when the first role is null or has no code.
            ToastDispatcher.postToast("系统错误")
        }
    }

    fun login(mobile:String,password:String){
        val params = JsonBodyBuilder.create()
        params.params["mobile"] = mobile
        params.params["password"] = password
        params.params["readAgreeMet"] = true
        // 设置设备标识
        params.params["deviceNo"] = DeviceInfo.deviceNo()
        val request = params.build()
        fetchData(request,true)
    }
}
