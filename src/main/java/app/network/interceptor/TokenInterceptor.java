package app.network.interceptor;

import android.text.TextUtils;

import app.model.LoginInfo;
import app.util.AppSettings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the saved login's accessToken in the Authorization header; without a saved login the
 * request goes out unchanged.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LoginInfo login = AppSettings.getLocalLoginInfo();
        String token = login == null ? null : login.accessToken;
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header("Authorization", token).build();
        }
        return chain.proceed(request);
    }
}
