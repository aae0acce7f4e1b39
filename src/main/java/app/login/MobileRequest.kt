package app.login

/**
 * A mobile number together with the type of code request.
 */
sealed class MobileRequest(val mobile:String,val type:String){
    class LoginCodeRequest(mobile:String):MobileRequest(mobile,"login")
    class GetCodeRequest(mobile:String):MobileRequest(mobile,"get")
    /**
     * These type strings go unchanged to getIdentityCode, so their exact spelling, such as
     * "forGet", matters.
     */
    class ForgetCodeRequest(mobile:String):MobileRequest(mobile,"forGet")
    // 解绑
    class UnbindCodeRequest(mobile:String):MobileRequest(mobile,"unbind")

}
