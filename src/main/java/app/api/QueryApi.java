package app.api;

import androidx.annotation.Keep;

import com.valralix.bsm.model.CheckUpdateBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

/**
 * Update check of the main screen. The installed version travels in the X-App-Version header;
 * UpdateCheckObserver compares verNo with it again before any dialog shows.
 */
@Keep
public interface QueryApi {
    @GET("/api/app/version")
    Observable<CheckUpdateBean> fetch();
}
