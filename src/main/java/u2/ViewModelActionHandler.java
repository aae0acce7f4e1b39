/*
 * Routes several unrelated screen actions through one class: the constructor that is called fixes
 * kind and target, and load or onRefresh then acts on that pair. load turns the request object
 * into one network call and subscribes a callback that holds the MutableLiveData, so results
 * arrive asynchronously. Because target is stored as Object, each branch casts it back, so kind
 * and target type must match.
 */
package u2;

import androidx.lifecycle.MutableLiveData;

import com.valralix.mine.model.IMRequestBean;
import com.valralix.mine.ui.viewmodel.CouponVM;
import com.valralix.mine.ui.viewmodel.DiscountCardCallback;
import com.valralix.mine.ui.viewmodel.IMVM;
import com.valralix.mine.ui.viewmodel.UploadFileCallback;
import com.valralix.mine.ui.viewmodel.NickNameVM;
import com.valralix.mine.ui.viewmodel.NickNameVM.UserInfoFetcher;
import com.valralix.wallet.databinding.ActivityWalletBinding;
import com.valralix.wallet.model.ParametersBean;
import com.valralix.wallet.ui.activity.BalanceInfoActivity;
import com.valralix.wallet.ui.activity.WalletActivity;
import com.valralix.wallet.ui.viewmodel.BalanceInfoVM;
import com.valralix.wallet.ui.viewmodel.BalanceInfoCallback;

import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import mineapi.MineApi;

import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.SchedulingTransformer;
import app.ui.net.TransformerFactory;

import java.io.File;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ui.dialogs.BalanceSelectCallback;

import walletapi.WalletApi;
import org.aspectj.lang.JoinPoint;

public final class ViewModelActionHandler implements LiveDataSwitcher.DataLoader, BalanceSelectCallback, OnRefreshListener {
    /**
     * Selects the branch in load: 0 coupon cards, 1 image upload, 2 nickname update, anything else
     * balance info.
     */
    public final int kind;
    /**
     * Holds the constructor argument; a branch whose cast does not match its type throws
     * ClassCastException.
     */
    public final Object target;

    public ViewModelActionHandler(CouponVM couponVM) {
        kind = 0;
        target = couponVM;
    }
    public ViewModelActionHandler(IMVM imVM) {
        this.kind = 1;
         this.target = imVM;
    }
     public ViewModelActionHandler(final EventListener listener) {
        kind= 6;
         this.target= listener;
     }
    public ViewModelActionHandler(final NickNameVM nickNameVM) {
        kind = 2;
         this.target= nickNameVM;
    }
    public ViewModelActionHandler(final WalletActivity walletActivity) {
        kind = 4;
         this.target= walletActivity;
    }
    public ViewModelActionHandler(final BalanceInfoActivity balanceInfoActivity) {
        kind = 3;
         this.target= balanceInfoActivity;
     }
    public ViewModelActionHandler(final BalanceInfoVM balanceInfoVM) {
        kind = 5;
         this.target = balanceInfoVM;
     }



    @Override
    public final void load(Object obj, MutableLiveData mutableLiveData) {
        switch (this.kind) {
            case 0:
                CouponVM couponVM2 = (CouponVM) this.target;
                // obj must be a String or null for this cast; its value is not sent.
                String str2 = (String) obj;
                JoinPoint.StaticPart couponJoinPoint = CouponVM.discountCardStaticPart;
                ApiClient.create(MineApi.class).getDiscountCards().compose(TransformerFactory.create())
                        .subscribe(new DiscountCardCallback(couponVM2, mutableLiveData));
                return;
            case 1:
                IMVM imVM2 = (IMVM) this.target;
                IMRequestBean iMRequestBean = (IMRequestBean) obj;
                JoinPoint.StaticPart imJoinPoint = IMVM.uploadStaticPart;
                // multipart/form-data body with a single image part
                File file = iMRequestBean.getFile();
                // This content type labels only the file part; MultipartBody.Builder picks its own
                // boundary for the outer body.
                MediaType imageType = MediaType.parse("multipart/form-data;boundary=image");
                RequestBody fileBody = RequestBody.create(imageType, file);
                MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("imgFile", file.getName(), fileBody).build();
                final MineApi httpRe = ApiClient.create(MineApi.class);
                String userId = iMRequestBean.getUserid();
                String userName = iMRequestBean.getName();
                // The second argument is a constant, so every upload sends the same value there.
                httpRe.uploadImage(userId, "1xl5h5", userName, body)
                        .compose(new SchedulingTransformer(true))
                        .subscribe(new UploadFileCallback(imVM2, mutableLiveData));
                return;
            case 2:
                NickNameVM nickNameVM = (NickNameVM) this.target;
                String str3 = (String) obj;
                // Sends the nickname unchecked and routes the reply to an inner UserInfoFetcher
                // bound to this view model.
                ApiClient.create(MineApi.class).updateNickName(str3).compose(new SchedulingTransformer(true))
                        .subscribe(nickNameVM.new UserInfoFetcher(mutableLiveData));
                return;
            // Kinds 3, 4 and 6 have no case of their own, so they land here, and this cast to
            // BalanceInfoVM fails for their targets.
            default:
                BalanceInfoVM balanceInfoVM = (BalanceInfoVM) this.target;
                ParametersBean walletRequestBean = (ParametersBean) obj;
                JoinPoint.StaticPart joinPointSignature = BalanceInfoVM.methodDescriptor;
                // The request bean supplies the map and the list, and is also handed to
                // BalanceInfoCallback along with the live data.
                ApiClient.create(WalletApi.class).getBalanceInfo(walletRequestBean.getMap(), walletRequestBean.getList())
                        .compose(TransformerFactory.create())
                        .subscribe(new BalanceInfoCallback(balanceInfoVM, walletRequestBean, mutableLiveData));
                return;
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Works only for a handler built from a WalletActivity (kind 4); any other target fails
        // this cast.
        WalletActivity this_0 = (WalletActivity) target;
        // finishRefresh is called right after initData returns, so the refresh state ends in this
        // same callback.
        this_0.initData();
        ((ActivityWalletBinding) this_0.binding).refreshLayout.finishRefresh();
    }

}
