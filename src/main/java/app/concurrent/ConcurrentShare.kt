/*
 * Shares one lazily started computation among concurrent callers of joinPrevOrRun that pass the
 * same key, so the block runs once and every caller awaits the same Deferred. Each Item in items
 * pairs that Deferred with a count of current waiters. Joining increments the count, and waitItem
 * decrements it when a waiter finishes or is cancelled. When the count reaches zero while the work
 * is still running, a delayed job sets it to -1 and cancels the work. A negative count makes later
 * callers retry instead of joining.
 */
package app.concurrent

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class ConcurrentShare(
    private val timeout: Long = 8000L,
    val releaseDelay: Long = 300L,
    val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Default + SupervisorJob() + ScopeErrorHandler(CoroutineExceptionHandler, "ConcurrentShare"))
) {
    val items = ConcurrentHashMap<String, Item<*>>()

    companion object {
        val instance by lazy {
            ConcurrentShare()
        }
    }

    data class Item<T>(
        val defer: Deferred<T>,
        val count: AtomicInteger = AtomicInteger(1)
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> handleExistItem(
        item: ConcurrentShare.Item<T>,
        prev: ConcurrentShare.Item<T>?
    ): T? {
        /**
         * A cancelled or retiring item (negative count) yields and returns null, so the caller
         * loops and reads the map again.
         */
        if (!item.defer.isCancelled) {
            if (item.defer.isCompleted) {
                return item.defer.getCompleted()
            }
            val count = item.count.get()
            if (count < 0) {
                yield()
                return null
            }
            // The compare-and-set fails if another caller changed the count meanwhile, and the
            // null return makes the caller retry; prev is the caller's own unstarted item that
            // lost the putIfAbsent race, so it is cancelled before joining the existing one.
            if (item.count.compareAndSet(count, count + 1)) {
                prev?.defer?.cancel()
                return waitItem(item)
            }
            return null
        } else {
            yield()
            return null
        }

    }

    suspend fun <T> joinPrevOrRun(key: String, block: suspend CoroutineScope.() -> T): T {
        var newItem: Item<T>? = null
        while (newItem == null) {
            val existItem = this.items[key] as Item<T>?
            if (existItem == null) {
                // Removing Job keeps the caller's other context elements for the block, while the
                // shared work stays a child of scope, so one caller's cancellation does not cancel
                // it for the others.
                val context = coroutineContext.minusKey(Job)
                val defer = scope.async(start = CoroutineStart.LAZY) {
                    withContext(context) {
                        block()
                    }
                }
                newItem = Item(defer)
            } else {
                val result = handleExistItem<T>(existItem, null)
                // A null result with a successful completion means the block itself returned null,
                // so that value is returned through await instead of looping forever.
                if (result != null || (existItem.defer.isCompleted && !existItem.defer.isCancelled)) {
                    return result ?: existItem.defer.await()
                }
            }
        }
        newItem.defer.invokeOnCompletion(ConcurrentShareCompletionHandler(this, key, newItem))
        while (true) {
            // putIfAbsent picks exactly one winner among callers racing to store a new item for
            // the key.
            val existItem = this.items.putIfAbsent(key, newItem) as Item<T>?
            if (existItem != null) {
                val result = handleExistItem(existItem, newItem)
                if (result != null || (existItem.defer.isCompleted && !existItem.defer.isCancelled)) {
                    return result ?: existItem.defer.await()
                }
            } else {
                return waitItem(newItem)
            }
        }
    }

    private suspend fun <T> waitItem(item: Item<T>): T {
        try {
            return item.defer.await()
        } finally {
            // Example: with three waiters the count goes 3, 2, 1, 0 as they leave, and only at 0
            // is the release job launched; if a new caller joins within releaseDelay the count
            // becomes 1, the compare-and-set from 0 fails and the work keeps running.
            if (item.count.decrementAndGet() == 0) {
                if (item.defer.isActive) {
                    scope.launch {
                        delay(releaseDelay)
                        if (item.defer.isActive) {
                            if (item.count.compareAndSet(0, -1)) {
                                item.defer.cancel()
                            }
                        }

                    }
                }
            }

        }
    }
}
