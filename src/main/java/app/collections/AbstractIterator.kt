package app.collections

private enum class State {
    Ready,
    NotReady,
    Done,
    Failed
}

/**
 * Iterator whose elements are produced one at a time by [computeNext].
 */
internal abstract class AbstractIterator<T> : Iterator<T> {
    private var state = State.NotReady
    private var nextValue: T? = null

    override fun hasNext(): Boolean {
        // Throws IllegalArgumentException once an earlier computeNext has failed.
        require(state != State.Failed)
        return when (state) {
            State.Done -> false
            State.Ready -> true
            else -> tryComputeNext()
        }
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // Reset so the next hasNext computes a fresh element.
        state = State.NotReady
        return nextValue as T
    }

    private fun tryComputeNext(): Boolean {
        // Set before computeNext, so an exception thrown from it leaves the iterator Failed.
        state = State.Failed
        computeNext()
        // If computeNext called neither setNext nor done, this returns false and the state stays
        // Failed.
        return state == State.Ready
    }

    protected fun setNext(value: T) {
        nextValue = value
        state = State.Ready
    }

    protected fun done() {
        state = State.Done
    }

    // Calls setNext with the next element, or done when there is none.
    protected abstract fun computeNext()
}
