package app.collections

/**
 * A read-only collection base: size, iterator and the element-wise members of [AbstractCollection].
 */
internal abstract class CollectionBase<out E> protected constructor() : AbstractCollection<E>()
