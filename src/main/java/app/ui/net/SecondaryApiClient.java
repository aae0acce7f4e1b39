package app.ui.net;

import com.amap.api.col._3l.d9;

import app.network.interceptor.HeaderInterceptor;
import app.network.interceptor.TokenInterceptor;
import app.network.json.JsonConverterFactory;

import d7.x_2;

import java.util.concurrent.TimeUnit;

import u7.z_2;

/**
 * Same setup as ApiClient but without the logging interceptor; there is no create method, so
 * callers use Holder.INSTANCE.client.
 */
public class SecondaryApiClient {
    public static class Holder {
        public static final SecondaryApiClient INSTANCE = new SecondaryApiClient();
    }

    public z_2 client;

    private SecondaryApiClient() {

        x_2.b_2 builder = new x_2.b_2();
        // Both timeouts are 10000 ms, matching ApiClient.
        builder.a(10000L, TimeUnit.MILLISECONDS);
        builder.x = e7.e_2.b("timeout", 10000L, TimeUnit.MILLISECONDS);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        builder.e.add(headerInterceptor);
        TokenInterceptor tokenInterceptor = new TokenInterceptor();
        // Header is added before token, the same order as in ApiClient.
        builder.e.add(tokenInterceptor);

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
}
