package app.collections

/**
 * Iterator that pairs each element with its index.
 */
internal class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0

    public override fun hasNext(): Boolean = iterator.hasNext()

    public override fun next(): IndexedValue<T> {
        val index = index
        // Incremented before the check, so after Int.MAX_VALUE elements the index wraps to
        // negative.
        this.index = index + 1
        // the index has overflowed
        if (index < 0) {
            throw ArithmeticException("Index overflow has happened.")
        }
        // The index is read before iterator.next(), so it belongs to this element.
        return IndexedValue(index, iterator.next())
    }

}
