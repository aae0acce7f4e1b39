/*
 * Completion callback for a ConcurrentShare entry. When given a cause, it removes the registration
 * from owner.items at once. Otherwise it removes it from owner.scope after owner.releaseDelay has
 * passed.
 */
package app.concurrent

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConcurrentShareCompletionHandler(private val owner: ConcurrentShare,
                                                              private val key: String,
                                                              private val registration: ConcurrentShare.Item<*>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            owner.items.remove(key, registration)
        } else {
            // 不立刻删除，等待 releaseDelay 之后再移除。
            owner.scope.launch {
                // On success the entry lingers for releaseDelay before removal.
                delay(owner.releaseDelay)
                owner.items.remove(key, registration)
            }
        }
    }
}
