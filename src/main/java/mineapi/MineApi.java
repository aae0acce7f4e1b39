package mineapi;

import androidx.annotation.Keep;

import com.valralix.mine.model.DiscountCardBean;
import com.valralix.mine.model.FindUnreadMessageBean;
import com.valralix.mine.model.IMInfoBean;
import com.valralix.mine.model.MessageBean;
import com.valralix.mine.model.UploadImFileBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * Services of the "mine" pages: coupons, unread messages, nickname, chat image upload and
 * account cancellation.
 */
@Keep
public interface MineApi {
    /**
     * Discount cards bound to the account, under data.list.
     */
    @GET("/api/discountCard/list")
    Observable<DiscountCardBean> getDiscountCards();

    /**
     * The bean is the whole answer; its data is true while an unread message exists.
     */
    @GET("/api/book/unreadMessage")
    Observable<FindUnreadMessageBean> getUnreadMessages();

    /**
     * Answers with the updated user info.
     */
    @POST("/api/user/updateNickname")
    Observable<Object> updateNickName(@Query("nickname") String nickname);

    /**
     * The multipart body is sent as built (one imgFile part); Retrofit passes a MultipartBody
     * through unconverted.
     */
    @POST("/api/im/upload")
    Observable<UploadImFileBean> uploadImage(@Query("userid") String userId, @Query("appid") String appId,
                                             @Query("name") String name, @Body MultipartBody body);

    /**
     * Chat session for IMActivity. For IMVM, whose loader is not in the tree yet.
     */
    @GET("/api/im/info")
    Observable<IMInfoBean> getIMInfo(@Query("userid") String userId, @Query("name") String name);

    /**
     * Body {cardNo, cardPassword}. For AddCouponVM, whose loader is not in the tree yet.
     */
    @POST("/api/discountCard/bind")
    Observable<Object> addDiscountCard(@Body RequestBody body);

    /**
     * Deletes the account; its tokens stop working. For AccountCancelVM, whose loader is not in
     * the tree yet.
     */
    @POST("/api/user/logOff")
    Observable<Object> logOff(@Body RequestBody body);

    /**
     * Makes the given fleet the account's default one. For UserInfoVM.
     */
    @POST("/api/user/switchFleet")
    Observable<Object> switchFleet(@Query("fleetId") String fleetId);

    /**
     * One page of the user's messages; the map carries pageNum and pageSize.
     */
    @GET("/api/book/findMessage")
    Observable<MessageBean> findMessage(@QueryMap Map<String, Object> params);
}
