package observers;

import android.view.View;

import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.mine.model.DiscountCardBean;
import com.valralix.mine.model.FindUnreadMessageBean;
import com.valralix.mine.ui.fragment.MineFragment;

/**
 * Results for MineFragment. kind 0: the discount cards fill the list; kind 1: the dot on the
 * message icon shows while an unread message exists.
 */
public final class FragmentValueObserver implements ResultObserver<Object> {
    public final MineFragment fragment;
    public final int kind;

    public FragmentValueObserver(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onData(Object data) {
        if (kind == 0) {
            DiscountCardBean cards = (DiscountCardBean) data;
            if (cards != null) {
                fragment.couponAdapter.setList(cards.getList());
            }
        } else {
            FindUnreadMessageBean unread = (FindUnreadMessageBean) data;
            fragment.viewBinding.hasMsgIcon.setVisibility(unread != null && unread.isData() ? View.VISIBLE : View.GONE);
        }
    }
}
