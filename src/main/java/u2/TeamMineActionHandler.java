/*
 * Picks one of two MineApi requests by kind and subscribes a TeamMineVM callback that holds the
 * caller's MutableLiveData, so results reach observers asynchronously. Kind 0 loads discount
 * cards; any other kind loads unread messages.
 */
package u2;

import androidx.lifecycle.MutableLiveData;

import com.valralix.mine.ui.viewmodel.TeamMineVM;
import com.valralix.mine.ui.viewmodel.TeamMineVM.DiscountCardCallback;
import com.valralix.mine.ui.viewmodel.TeamMineVM.UnreadMessageCallback;

import mineapi.MineApi;

import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.TransformerFactory;
import org.aspectj.lang.JoinPoint;

public final class TeamMineActionHandler implements LiveDataSwitcher.DataLoader {
    /**
     * Set once in the constructor; only 0 has its own branch, and every other value takes the
     * unread-message path.
     */
    public final int kind;
    public final TeamMineVM viewModel;


    public TeamMineActionHandler(final TeamMineVM teamMineVM,
                                 final int kind) {
        this.kind = kind;
        viewModel = teamMineVM;

    }

    @Override
    public final void load(Object obj, MutableLiveData liveData) {
        switch (kind) {
            case 0:
                TeamMineVM home3 = viewModel;
                // obj must be a String or null, or this cast throws; the value itself is not sent,
                // because getDiscountCards takes no arguments.
                String str = (String) obj;
                JoinPoint.StaticPart joinPoint3 = TeamMineVM.getDiscountCardJoinPoint;
                ApiClient.create(MineApi.class).getDiscountCards().compose(TransformerFactory.create()).subscribe(new DiscountCardCallback(home3, liveData));
                return;
            default:
                TeamMineVM home4 = viewModel;
                String str2 = (String) obj;
                JoinPoint.StaticPart joinPoint4 = TeamMineVM.getDiscountCardJoinPoint;
                // Uses the same pipeline as the discount-card branch but a different endpoint and
                // callback.
                ApiClient.create(MineApi.class).getUnreadMessages().compose(TransformerFactory.create()).subscribe(new UnreadMessageCallback(home4, liveData));
                return;
        }
    }
}
