/*
 * Read-only set base whose equality and hash code follow the Set contract, built from the subclass
 * iterator.
 */
package app.collections

/**
 * A read-only set base with element-wise equality and hash code.
 */
internal abstract class SetBase<out E> : CollectionBase<E>(), Set<E> {
    override abstract fun iterator(): Iterator<E>

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Set<*>) return false
        return size == other.size && containsAll(other)
    }

    override fun hashCode(): Int {
        var hashCode = 0
        // A null element adds 0, and the sum does not depend on iteration order.
        for (element in this) hashCode += element.hashCode()
        return hashCode
    }
}
