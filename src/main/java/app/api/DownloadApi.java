package app.api;

import androidx.annotation.Keep;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * APK download for CheckUpdateDialog. The url is the bean's verUrl; a relative one resolves
 * against the base URL of SecondaryApiClient.
 */
@Keep
public interface DownloadApi {
    /**
     * Streaming keeps the file out of memory; the body must be read off the main thread.
     */
    @Streaming
    @GET
    Observable<ResponseBody> fetch(@Url String url);
}
