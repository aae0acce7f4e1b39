/*
 * Pairs a View and its TipContent with a mutable Modal reference that stays null until assigned.
 */
package modal

import android.view.View

/**
 * 权限模态
 */
class PermissionModal(
    val view: View,
    val tip: TipContent,
){
    var modal: Modal? = null
}
