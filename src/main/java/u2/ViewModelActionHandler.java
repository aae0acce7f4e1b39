package u2;

import androidx.lifecycle.MutableLiveData;

import com.valralix.mine.model.IMRequestBean;
import com.valralix.mine.ui.viewmodel.CouponVM;
import com.valralix.mine.ui.viewmodel.CouponVM.DiscountCardCallback;
import com.valralix.mine.ui.viewmodel.IMVM;
import com.valralix.mine.ui.viewmodel.IMVM.UploadFileCallback;
import com.valralix.mine.ui.viewmodel.NickNameVM;
import com.valralix.mine.ui.viewmodel.NickNameVM.UserInfoFetcher;
import com.valralix.wallet.databinding.ActivityWalletBinding;
import com.valralix.wallet.model.ParametersBean;
import com.valralix.wallet.ui.activity.BalanceInfoActivity;
import com.valralix.wallet.ui.activity.WalletActivity;
import com.valralix.wallet.ui.viewmodel.BalanceInfoVM;
import com.valralix.wallet.ui.viewmodel.BalanceInfoVM.BalanceInfoCallback;

import d7.c0_2;
import okhttp3.EventListener;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import mineapi.MineApi;

import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.SchedulingTransformer;
import app.ui.net.TransformerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import okio.ByteString;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.attach.e_2;

import app.ui.dialogs.g_2;

import walletapi.WalletApi;
import org.aspectj.lang.JoinPoint;

/**
 * kind is fixed by the constructor and decides which cast and request each method performs. Each
 * method assumes the target type that goes with that kind.
 */
public final class ViewModelActionHandler implements LiveDataSwitcher.DataLoader, g_2, e_2, EventListener.b_2 {
    public final int kind;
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



    /**
     * Only kinds 0, 1 and 2 have their own branch. Every other kind casts target to BalanceInfoVM,
     * so only kind 5 fits the default. Requests finish later, and results reach mutableLiveData
     * through the callbacks.
     */
    @Override
    public final void load(Object obj, MutableLiveData mutableLiveData) {
        switch (this.kind) {
            case 0:
                CouponVM couponVM2 = (CouponVM) this.target;
                String str2 = (String) obj;
                JoinPoint.StaticPart couponJoinPoint = CouponVM.discountCardStaticPart;
                ApiClient.create(MineApi.class).getDiscountCards().a(TransformerFactory.create())
                        .c(new DiscountCardCallback(couponVM2, mutableLiveData));
                return;
            case 1:
                IMVM imVM2 = (IMVM) this.target;
                // obj must be an IMRequestBean carrying the file, user id and name.
                IMRequestBean iMRequestBean = (IMRequestBean) obj;
                JoinPoint.StaticPart imJoinPoint = IMVM.uploadStaticPart;
                // multipart/form-data body with a single image part
                String uuid2 = UUID.randomUUID().toString();
                MediaType mixedType = MultipartBody.e;
                ArrayList<MultipartBody.b_2> parts = new ArrayList<>();
                ByteString boundary = ByteString.e(uuid2);
                MediaType formType = MultipartBody.f;
                Objects.requireNonNull(formType, "type == null");
                // Throws before any request is made if formType is not a multipart type.
                if (!formType.b.equals("multipart")) {
                    throw new IllegalArgumentException("multipart != " + formType);
                }
                File file = iMRequestBean.getFile();
                MediaType imageType = MediaType.c("multipart/form-data;boundary=image");
                // A null file throws here, before any body or request is built.
                Objects.requireNonNull(file, "file == null");
                c0_2 fileBody = new c0_2(imageType, file);
                String fileName = file.getName();
                StringBuilder disposition = new StringBuilder("form-data; name=");
                MultipartBody.f(disposition, "imgFile");
                // Without a file name, the part carries only the field name imgFile.
                if (fileName != null) {
                    disposition.append("; filename=");
                    MultipartBody.f(disposition, fileName);
                }
                Headers.a_2 headersBuilder = new Headers.a_2();
                String dispositionValue = disposition.toString();
                Headers.a("Content-Disposition");
                // The name and its value go in as consecutive entries, so their order matters.
                headersBuilder.a.add("Content-Disposition");
                headersBuilder.a.add(dispositionValue.trim());
                parts.add(MultipartBody.b_2.a(new Headers(headersBuilder), fileBody));
                final MineApi httpRe = ApiClient.create(MineApi.class);
                String userId = iMRequestBean.getUserid();
                String userName = iMRequestBean.getName();
                if (parts.isEmpty()) {
                    throw new IllegalStateException("Multipart body must have at least one part.");
                }
                httpRe.uploadImage(userId, "1xl5h5", userName, new MultipartBody(boundary, formType, parts))
                        .a(new SchedulingTransformer(true))
                        .c(new UploadFileCallback(imVM2, mutableLiveData));
                return;
            case 2:
                NickNameVM nickNameVM = (NickNameVM) this.target;
                // The cast requires the new nickname to arrive as a String.
                String str3 = (String) obj;
                JoinPoint.StaticPart nickNameJoinPoint = NickNameVM.signature;
                ApiClient.create(MineApi.class).updateNickName(str3).a(new SchedulingTransformer(true))
                        .c(new UserInfoFetcher(nickNameVM, mutableLiveData));
                return;
            default:
                BalanceInfoVM balanceInfoVM = (BalanceInfoVM) this.target;
                // obj must be a ParametersBean. Its map and list become the request arguments.
                ParametersBean walletRequestBean = (ParametersBean) obj;
                JoinPoint.StaticPart joinPointSignature = BalanceInfoVM.methodDescriptor;
                ApiClient.create(WalletApi.class).getBalanceInfo(walletRequestBean.getMap(), walletRequestBean.getList())
                        .a(TransformerFactory.create())
                        .c(new BalanceInfoCallback(balanceInfoVM, walletRequestBean, mutableLiveData));
                return;
        }
    }

    @Override
    public void d(final RefreshLayout refreshLayout) {
        // Only a target from the WalletActivity constructor (kind 4) passes this cast. Any other
        // kind throws ClassCastException.
        WalletActivity this_0 = (WalletActivity) target;
        int i_ = WalletActivity.defaultValue;
        this_0.initData();
        ((ActivityWalletBinding) this_0.binding).refreshLayout.j();
    }

}
