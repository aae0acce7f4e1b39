/*
 * The two request kinds that PageHelper.sendEvent dispatches: Refresh and Load.
 */
package app.pagehelper

sealed class PageEvent {
    object Refresh : PageEvent()
    object Load : PageEvent()
}
