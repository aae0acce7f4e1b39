package app.collections

/**
 * Iterable that pairs each element of the created iterator with its index.
 */
internal class IndexingIterable<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    /**
     * Each call takes a fresh iterator from the factory, so indices restart at 0.
     */
    override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(iteratorFactory())
}
