/*
 * Removes a cached entry from the limit's map once its expiry time has passed and, when the entry
 * asks for it, runs its block again through runLimit in the stored context.
 */
package app.concurrent

import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.math.max

// 定时过期处理器
class ExpiryScheduler<T>(
    private val entry: ConcurrentLimit.CacheItem<T>,
    private val expireTime: Long,
    private val limit: ConcurrentLimit,
    private val key: String,
    private val context: CoroutineContext
) : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        // Example: expireTime 5000 with 2000 ms elapsed since createTime gives a 3000 ms delay; an
        // overdue entry gives 0.
        val delayTime = max(
            0L, expireTime - (SystemClock.elapsedRealtime() - entry.createTime)
        )
        limit.scope.launch {
            delay(delayTime)
            // The two-argument remove drops the mapping only while it still points to this entry,
            // so a newer entry under the same key is kept.
            limit.items.remove(key, entry)
            if (entry.needRefresh) {
                withContext(context) {
                    limit.runLimit(key, expireTime, entry.block)
                }
            }
        }
    }
}
