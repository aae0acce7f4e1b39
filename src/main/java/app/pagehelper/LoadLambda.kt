/*
 * Adapts a PageHelper into a no-argument callback that sends Load.
 */
package app.pagehelper

class LoadLambda(val pageHelper: PageHelper<*, *, *>) : () -> Unit {

    override fun invoke() {
        pageHelper.sendEvent(PageEvent.Load)
    }

}
