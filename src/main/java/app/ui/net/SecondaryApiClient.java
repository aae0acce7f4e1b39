/*
 * Builds a second shared Retrofit instance with the header and token interceptors but no logging
 * interceptor. It uses ten-second connect and call timeouts, the RxJava 3 call adapter, the JSON
 * converter and the configured base URL. The nested holder is initialized on first access to
 * Holder.INSTANCE, which the JVM does once, so the constructor runs only once per process.
 */
package app.ui.net;

import app.network.ServerConfig;
import app.network.interceptor.HeaderInterceptor;
import app.network.interceptor.TokenInterceptor;
import app.network.json.JsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class SecondaryApiClient {
    public static class Holder {
        public static final SecondaryApiClient INSTANCE = new SecondaryApiClient();
    }

    public Retrofit client;

    private SecondaryApiClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        builder.callTimeout(10000L, TimeUnit.MILLISECONDS);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        builder.addInterceptor(headerInterceptor);
        TokenInterceptor tokenInterceptor = new TokenInterceptor();
        builder.addInterceptor(tokenInterceptor);

        OkHttpClient okHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(okHttpClient);

        RxJava3CallAdapterFactory callAdapterFactory = RxJava3CallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        JsonConverterFactory jsonConverterFactory = new JsonConverterFactory();
        retrofitBuilder.addConverterFactory(jsonConverterFactory);

        // The base URL is read once here, so later changes to the server configuration do not
        // reach this instance.
        retrofitBuilder.baseUrl(ServerConfig.baseUrl());
        client = retrofitBuilder.build();
    }
}
