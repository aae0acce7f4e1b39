/*
 * Moves a DiffState from its current list to a new one and reports the changes through its update
 * callback. Every submit bumps the generation first. Identical, empty-new and empty-current cases
 * are handled at once, and any other case computes a DiffUtil diff on Dispatchers.IO. That result
 * is applied only if no later submit started meanwhile, so older results are dropped.
 */
package listdiff

import androidx.recyclerview.widget.DiffUtil
import com.ralveza.commonadapter.diff.DiffCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 提交列表的协程
 */
class SubmitListCoroutine(
    private val diffState: DiffState,
    private val newList: List<Any>,
    private val commitCallback: Runnable?,
) {

    /**
     * 处理数据更新
     */
    suspend fun submit() {
        // The generation rises even on fast paths, so a diff still running from an earlier submit
        // finds itself stale.
        val runGeneration = diffState.generation + 1
        diffState.generation = runGeneration
        // This is an identity check. An equal but distinct list still goes through the diff.
        if (newList === diffState.currentList) {
            // nothing to do (Note - still had to inc generation, since may have ongoing work)
            commitCallback?.run()
            return
        }
        if (newList.isEmpty()) {
            val countRemoved = diffState.currentList.size
            diffState.currentList.clear()
            diffState.updateCallback.onRemoved(0, countRemoved)
            commitCallback?.run()
            return
        }
        if (diffState.currentList.isEmpty()) {
            diffState.currentList.addAll(newList)
            diffState.updateCallback.onInserted(0, newList.size)
            commitCallback?.run()
            return
        }
        val result = withContext(Dispatchers.IO) {
            // It diffs a copy, since a later submit may clear or fill currentList while this runs.
            DiffUtil.calculateDiff(DiffCallback(newList, diffState.currentList.toList()))
        }
        // For example, submit A takes generation 5 and suspends in the diff, then submit B takes
        // 6. When A resumes, 5 ≠ 6, so A's result and its commitCallback are dropped.
        if (runGeneration == diffState.generation) {
            // latest list
            result.dispatchUpdatesTo(diffState.updateCallback)
            // currentList changes only after the updates are dispatched, then the commit callback
            // runs.
            diffState.currentList.clear()
            diffState.currentList.addAll(newList)
            commitCallback?.run()
        }
    }

}
