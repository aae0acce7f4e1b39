/*
 * Builds a picker dialog on the activity that AppHolder reports as current, with a RecyclerView
 * listing the menu groups through MenuSelectAdapter. The close icon gets a DialogCancelListener.
 * The confirm button's MultiClickListener is given this dialog, the callback and the same
 * menuGroups list object that the adapter was built with.
 */
package app.ui.dialogs;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valralix.bsm.common.R;
import com.valralix.bsm.common.base.BaseDialog;
import com.valralix.bsm.common.ui.adapter.MenuSelectAdapter;

import java.util.List;

import cancel.DialogCancelListener;
import app.ui.listeners.MultiClickListener;
import core.AppHolder;
import model.MenuGroup;
import style.DialogStyles;

/**
 * Lists the filter groups of a balance statement, one choice per group; confirm hands the choices
 * to the callback.
 */
public final class BalanceFilterDialog extends BaseDialog.Builder<BalanceFilterDialog> {

    public BalanceFilterDialog(List<MenuGroup> menuGroups, BalanceSelectCallback callback) {
        // Needs a current activity in AppHolder, because the dialog is built on it rather than on
        // a passed context.
        super(AppHolder.getInstance().currentActivity);
        setContentView(R.layout.dialog_balance_filter);
        setAnimStyle(DialogStyles.PICKER_ANIM);
        setCancelable(true);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new MenuSelectAdapter(menuGroups));
        findViewById(R.id.iv_close).setOnClickListener(new DialogCancelListener(this));
        findViewById(R.id.tv_confirm).setOnClickListener(new MultiClickListener(this, callback, menuGroups));
    }
}
