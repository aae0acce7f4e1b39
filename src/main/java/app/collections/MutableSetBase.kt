package app.collections

/**
 * A base class to simplify implementing the [MutableSet] interface.
 *
 */
abstract class MutableSetBase<E> protected constructor() : java.util.AbstractSet<E>(), MutableSet<E> {
    /**
     * AbstractSet's default add throws UnsupportedOperationException, so subclasses must supply
     * add, size and iterator.
     */
    abstract override val size: Int

    // Mutation

    abstract override fun add(element: E): Boolean
}
