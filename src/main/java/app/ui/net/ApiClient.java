/*
 * Lazily builds one shared Retrofit instance and hands out service proxies from it. The holder
 * class defers construction until create is first called, and the JVM's class initialization makes
 * that happen once. Requests pass through the header, token and logging interceptors in that
 * order, with ten-second connect and whole-call timeouts. Responses use the RxJava 3 call adapter
 * and the JSON converter against the configured base URL.
 */
package app.ui.net;

import androidx.annotation.NonNull;

import app.network.ServerConfig;
import app.network.interceptor.HeaderInterceptor;
import app.network.interceptor.TokenInterceptor;
import app.network.json.JsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class ApiClient {
    public static class Holder {
        public static final ApiClient INSTANCE = new ApiClient();
    }

    public Retrofit client;

    private ApiClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        // At level NONE the logger records nothing, so requests are not logged.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        builder.callTimeout(10000L, TimeUnit.MILLISECONDS);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        builder.addInterceptor(headerInterceptor);
        TokenInterceptor tokenInterceptor = new TokenInterceptor();
        builder.addInterceptor(tokenInterceptor);
        // Because it is added last, it sees each request after the header and token interceptors
        // have changed it.
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(okHttpClient);
        RxJava3CallAdapterFactory callAdapterFactory = RxJava3CallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        JsonConverterFactory jsonConverterFactory = new JsonConverterFactory();
        retrofitBuilder.addConverterFactory(jsonConverterFactory);
        retrofitBuilder.baseUrl(ServerConfig.baseUrl());
        client = retrofitBuilder.build();
    }

    public static <T> T create(@NonNull final Class<T> service) {
        return Holder.INSTANCE.client.create(service);
    }
}
