package listdiff

import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.CoroutineScope

/**
 * 当前的状态
 */
class DiffState(
    /**
     * 处理DIFF计算的协程
     */
    val scope: CoroutineScope,

    /**
     * 通知adapter更新的类
     */
    val updateCallback: ListUpdateCallback,
) {

    /**
     * 当前处理的列表
     */
    val currentList = mutableListOf<Any>()

    /**
     * 标识
     */
    var generation = 0L

}
