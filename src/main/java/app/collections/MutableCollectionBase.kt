package app.collections

/**
 * A base class for mutable collections.
 */
abstract class MutableCollectionBase<E> protected constructor() : java.util.AbstractCollection<E>(), MutableCollection<E> {
    /**
     * AbstractCollection's default add throws UnsupportedOperationException, so subclasses must
     * supply add, size and iterator.
     */
    abstract override val size: Int

    // Mutation  变更
    abstract override fun add(element: E): Boolean
}
