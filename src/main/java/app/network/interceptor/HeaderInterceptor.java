package app.network.interceptor;

import com.blankj.utilcode.util.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every request carries: the app reads only JSON, and the server learns the
 * installed version for the update check.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("X-App-Version", AppUtils.getAppVersionName())
                .build();
        return chain.proceed(request);
    }
}
