package differ

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

/**
 * Конфигурация для вычисления diff списков.
 *
 * @param T Тип списков и diff-информации.
 */
class AsyncDifferConfig<T> internal constructor(
    mainThreadExecutor: Executor?,
    /**
     * Исполнитель, используемый для выполнения diff.
     */
    val backgroundThreadExecutor: Executor,
    /**
     * Callback, используемый для вычисления diff.
     */
    val diffCallback: DiffUtil.ItemCallback<T>
) {
    /**
     * Исполнитель основного потока, переданный в конструктор.
     */
    val mainThreadExecutor: Executor? = mainThreadExecutor

    /**
     * Builder для [AsyncDifferConfig].
     *
     * @param T Тип списков и diff-информации.
     */
    public class Builder<T>
    /**
     * Создаёт builder для [AsyncDifferConfig].
     *
     * @param mDiffCallback Используемый callback для сравнения элементов.
     */(val mDiffCallback: DiffUtil.ItemCallback<T>) {
        /**
         * Starts null, and nothing in Builder assigns it, so callers must set it themselves.
         */
        var mBackgroundThreadExecutor: Executor? = null

        // Общий фоновый executor по умолчанию и блокировка для его создания
        companion object {
            val sLock = Any()
            /**
             * Shared by every Builder through the companion; touch it only while holding sLock so
             * a single default instance gets created.
             */
            var sDefaultExecutor: Executor? = null
        }
    }
}
