/*
 * Builds a cancelable dialog from the dialog_fleet_select layout: a vertical list of the given
 * fleets shown through FleetAdapter, plus a close icon. The fleets are handed to the adapter as
 * they are. A tapped row dismisses the dialog, then passes the adapter, tapped view and position
 * on to the listener.
 */
package app.appointment.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valralix.bsm.common.R;
import com.valralix.bsm.common.base.BaseDialog;
import com.valralix.bsm.common.model.UserInfoBean;
import com.valralix.mine.ui.adapter.FleetAdapter;

import java.util.List;

import cancel.DialogCancelListener;
import style.DialogStyles;

/**
 * Lists the account's fleets, the default one checked; a tapped row goes to the listener and
 * closes the dialog.
 */
public final class FleetSelectDialog extends BaseDialog.Builder<FleetSelectDialog> {

    public FleetSelectDialog(Context context, List<UserInfoBean.FleetsDTO> fleets, FleetSelectListener listener) {
        super(context);
        setContentView(R.layout.dialog_fleet_select);
        setAnimStyle(DialogStyles.PICKER_ANIM);
        setCancelable(true);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        FleetAdapter adapter = new FleetAdapter(fleets);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // The dismiss is requested before the listener runs, so anything the listener opens
            // comes after this dialog has been asked to close.
            dismiss();
            listener.onItemClick(baseQuickAdapter, view, position);
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_close).setOnClickListener(new DialogCancelListener(this));
    }
}
