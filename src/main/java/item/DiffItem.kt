package item

/**
 * A list row that DiffCallback can compare: itemSame tells whether two rows stand for the same
 * entry (so a change is an update, not a remove and insert), contentSame whether it looks the
 * same. payloads may return a partial-change payload; null asks for a full rebind.
 */
interface DiffItem {
    fun itemSame(other: Any): Boolean

    fun contentSame(other: Any): Boolean

    fun payloads(other: Any): Any?
}
