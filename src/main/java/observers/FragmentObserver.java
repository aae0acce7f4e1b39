package observers;

import android.view.View;

import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.bsm.common.model.UserInfoBean;
import com.valralix.mine.ui.fragment.MineFragment;
import com.valralix.wallet.model.BalanceBean;

import java.util.List;

/**
 * Results for MineFragment. kind 0: the user's profile fills the header, ends a pull to refresh
 * and loads the cards and balances of that user; kind 1: the wallet balances, shown or masked as
 * the eye icon says.
 */
public final class FragmentObserver implements ResultObserver<Object> {
    public final MineFragment fragment;
    public final int kind;

    public FragmentObserver(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onData(Object data) {
        if (kind == 0) {
            fragment.viewBinding.refreshLayout.finishRefresh();
            UserInfoBean user = (UserInfoBean) data;
            if (user == null) {
                return;
            }
            fragment.viewBinding.nameText.setText(user.getNickname());
            fragment.viewBinding.plateText.setText(user.getPlateNumber());
            fragment.viewBinding.fleetText.setText(defaultFleetName(user.getFleets()));
            fragment.viewBinding.fleetText.setVisibility(user.getFleets() == null || user.getFleets().isEmpty() ? View.GONE : View.VISIBLE);
            try {
                fragment.viewModel.b();
                fragment.viewModel.c();
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        } else {
            fragment.balance = (BalanceBean) data;
            // eyeClosed turns true on the tap that shows the amounts.
            if (fragment.eyeClosed) {
                fragment.showBalances();
            } else {
                fragment.hideBalances();
            }
        }
    }

    @Override
    public void onFailure(String message) {
        if (kind == 0) {
            fragment.viewBinding.refreshLayout.finishRefresh();
        }
        ResultObserver.super.onFailure(message);
    }

    private static String defaultFleetName(List<UserInfoBean.FleetsDTO> fleets) {
        if (fleets == null || fleets.isEmpty()) {
            return "";
        }
        for (UserInfoBean.FleetsDTO fleet : fleets) {
            if (fleet.isDefaultOrNot()) {
                return fleet.getFleetName();
            }
        }
        return fleets.get(0).getFleetName();
    }
}
