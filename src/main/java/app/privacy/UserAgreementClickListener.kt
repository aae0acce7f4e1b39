/*
 * On any click, shows AgreementDialog on the held activity with this listener's own fixed title.
 */
package app.privacy

import android.app.Activity
import android.view.View
import ui.dialog.AgreementDialog

class UserAgreementClickListener(val activity: Activity) : ((View) -> Unit) {
    override fun invoke(it: View) {
        AgreementDialog.show(activity, null, "用户协议")
    }
}
