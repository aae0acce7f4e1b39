package app.ui.net;

import androidx.annotation.NonNull;

import com.amap.api.col._3l.d9;

import app.network.interceptor.HeaderInterceptor;
import app.network.interceptor.TokenInterceptor;
import app.network.json.JsonConverterFactory;

import d7.x_2;

import java.util.concurrent.TimeUnit;

import u7.z_2;

public class ApiClient {
    public static class Holder {
        /**
         * The holder defers building the client until create first reads INSTANCE; class
         * initialization makes that thread-safe.
         */
        public static final ApiClient INSTANCE = new ApiClient();
    }

    public z_2 client;

    private ApiClient() {
        o7.a_2 loggingInterceptor = new o7.a_2(androidx.constraintlayout.core.state.e_2.b);
        loggingInterceptor.a = 1;
        x_2.b_2 builder = new x_2.b_2();
        // Both timeouts are 10000 ms, i.e. 10 seconds.
        builder.a(10000L, TimeUnit.MILLISECONDS);
        builder.x = e7.e_2.b("timeout", 10000L, TimeUnit.MILLISECONDS);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        builder.e.add(headerInterceptor);
        TokenInterceptor tokenInterceptor = new TokenInterceptor();
        builder.e.add(tokenInterceptor);
        // Logging is added after the header and token interceptors, so, run in the order added, it
        // sees the requests they changed.
        builder.e.add(loggingInterceptor);
        x_2 okHttpClient = new x_2(builder);
        z_2.b_2 retrofitBuilder = new z_2.b_2();
        retrofitBuilder.b = okHttpClient;
        v7.g_2 callAdapterFactory = new v7.g_2(null, false);
        retrofitBuilder.e.add(callAdapterFactory);
        JsonConverterFactory jsonConverterFactory = new JsonConverterFactory();
        retrofitBuilder.d.add(jsonConverterFactory);
        retrofitBuilder.a(d9.a);
        client = retrofitBuilder.b();
    }

    public static <T> T create(@NonNull final Class<T> service) {
        // Every service shares the one client built in the constructor.
        return Holder.INSTANCE.client.b(service);
    }
}
