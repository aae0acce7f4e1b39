/*
 * Gives mutable lists the java.util.AbstractList machinery while leaving size, set, positional add
 * and removeAt to subclasses.
 */
package app.collections

/**
 * A base class for mutable lists.
 */
abstract class MutableListBase<E> protected constructor() : java.util.AbstractList<E>(), MutableList<E> {
    abstract override val size: Int

    abstract override fun set(index: Int, value: E): E
    abstract override fun add(index: Int, value: E)
    abstract override fun removeAt(index: Int): E
}
