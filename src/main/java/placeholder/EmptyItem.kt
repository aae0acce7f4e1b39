package placeholder

/**
 * What a placeholder row shows when a list is empty: its text, an optional image resource id
 * (-1 for none) and optional spacing (the status proxy's Spacing: top and bottom gaps in px).
 */
data class EmptyItem(
    val text: String = "",
    val image: Int = -1,
    val spacing: Any? = null,
)
