/*
 * Shares one running computation per string key, so that callers of runLimit who arrive at the
 * same time all await a single result instead of each running the block. A caller either joins the
 * CacheItem already in items and raises its waiter count, or builds a lazy Deferred and races to
 * publish it with putIfAbsent. The loser of that race cancels its own copy and joins the winner.
 * waitItem awaits the result; when the last waiter leaves early, it sets the count to -1 and
 * cancels the work, so later callers start fresh.
 */
package app.concurrent

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class ConcurrentLimit(
    val scope: CoroutineScope = createScope(),
) {

    /**
     * Holds the entries by key. This class only adds entries, through putIfAbsent, so a key holds
     * at most one published item at a time.
     */
    val items = ConcurrentHashMap<String, CacheItem<*>>()

    /**
     * count is the number of callers waiting on deferred and starts at 1 for the creator. A count
     * of -1 means the work was cancelled for lack of waiters and the item must not be joined. Each
     * later caller overwrites block and needRefresh.
     */
    data class CacheItem<T>(
        val deferred: Deferred<T>,
        var block: suspend CoroutineScope.() -> T,
        val count: AtomicInteger = AtomicInteger(1),
        val createTime: Long = SystemClock.elapsedRealtime(),
        var needRefresh: Boolean = false
    )

    /**
     * Tries to join an item another caller published, returning its value, or null so that
     * runLimit loops and looks again. The increment is a compareAndSet from the value just read.
     * It therefore fails rather than revive a count that waitItem has meanwhile moved to -1. On
     * success, the caller's own unpublished item (oldItem) is cancelled.
     */
    suspend fun <T> handleExistItem(item: CacheItem<T>, oldItem: CacheItem<*>?): T? {
        if (item.deferred.isCancelled) {
            yield()
            return null  // 失败继续刷新
        }
        if (item.deferred.isCompleted) {
            // getCompleted rethrows the exception if the deferred failed.
            return item.deferred.getCompleted()
        }
        val current = item.count.get()
        if (current < 0) {
            yield()
            return null   // 失败重试
        }
        return if (item.count.compareAndSet(current, current + 1)) {
            oldItem?.deferred?.cancel()
            waitItem(item)
        } else {
            null   // 失败重试
        }
    }

    suspend fun <T> runLimit(key: String, timeout: Long, block: suspend CoroutineScope.() -> T): T {
        // Drops the caller's Job so that the shared work is a child of scope, not of whichever
        // caller created it. Cancelling one caller then does not cancel the result the others
        // await, while the rest of the context, such as the dispatcher, still applies to block.
        val context = coroutineContext.minusKey(Job)
        var newItem: CacheItem<T>
        while (true) {
            val item = items[key] as CacheItem<T>?
            if (item != null) {
                item.block = block
                item.needRefresh = true
                if (item.deferred.isCompleted && !item.deferred.isCancelled) {
                    return item.deferred.getCompleted()
                }
                handleExistItem(item, null)?.let {
                    return it
                }
                continue
            }
            // The deferred is lazy, so nothing runs unless this item wins the putIfAbsent race
            // below; a losing copy is cancelled before it ever starts.
            val defer = scope.async(start = CoroutineStart.LAZY) {
                withContext(context) {
                    block()
                }
            }
            newItem = CacheItem<T>(defer, block)
            break
        }

        while (true) {
            val putItem = items.putIfAbsent(key, newItem) as CacheItem<T>?
            if (putItem == null) {
                newItem.deferred.invokeOnCompletion(
                    ExpiryScheduler(
                        newItem,
                        timeout,
                        this@ConcurrentLimit,
                        key,
                        context
                    )
                )
                break
            } else {
                putItem.block = block
                putItem.needRefresh = true
                if (putItem.deferred.isCompleted && !putItem.deferred.isCancelled) {
                    newItem.deferred.cancel()
                    return putItem.deferred.getCompleted()
                }
                // Passing newItem lets a successful join cancel the unused lazy copy; on null, the
                // loop runs the putIfAbsent race again.
                handleExistItem(putItem, newItem)?.let {
                    return it
                }
            }
        }
        // The creator's share of count is the initial 1, so it waits without incrementing; await
        // also starts the lazy deferred.
        return waitItem(newItem)
    }

    /**
     * Awaits the shared result and always releases this caller's share of count, whether the await
     * returns, throws or is cancelled. Example: with two waiters, count is 2. The first is
     * cancelled and count drops to 1. The second is cancelled and count drops to 0, so the CAS to
     * -1 succeeds and the still-active work is cancelled.
     */
    suspend fun <T> waitItem(item: CacheItem<T>): T {
        return try {
            item.deferred.await()
        } finally {
            item.count.decrementAndGet()
            //如果计数为0，那么我们直接取消掉这个消息任务
            if (item.deferred.isActive && item.count.compareAndSet(
                    0,
                    -1
                )
            ) {
                item.deferred.cancel()
            }
        }
    }

    companion object {
        /**
         * Holds a single shared instance, created on first access.
         */
        val instanceLazy = lazy {
            ConcurrentLimit()
        }

        /**
         * Uses the IO dispatcher with a SupervisorJob, so a failure in one key's work does not
         * cancel the scope or the work for other keys.
         */
        private fun createScope(): CoroutineScope {
            return CoroutineScope(
                (Dispatchers.IO + SupervisorJob())
                        + ScopeErrorHandler(CoroutineExceptionHandler, "ConcurrentLimit")
            )
        }
    }

}
