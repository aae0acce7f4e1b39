package walletapi;

import androidx.annotation.Keep;

import com.valralix.wallet.model.BalanceBean;
import com.valralix.wallet.model.BalanceInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Wallet balances and statements.
 */
@Keep
public interface WalletApi {
    /**
     * The map carries accountType (fee/charge/bol/all), startDate, endDate, pageNum and pageSize;
     * each item code is sent as its own itemCodes query value. Retrofit rejects null keys or
     * values in the map.
     */
    @GET("/api/wallet/statement")
    Observable<BalanceInfoBean> getBalanceInfo(@QueryMap Map<String, Object> params,
                                               @Query("itemCodes") List<String> itemCodes);

    /**
     * Balance and spending of each account. For WalletVM, whose loader is not in the tree yet.
     */
    @GET("/api/wallet/balance")
    Observable<BalanceBean> getBalance();
}
