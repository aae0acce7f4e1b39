package diff

/**
 * item.DiffItem under the typed spelling `DiffItem<Self>` that FeedbackItem uses; the type
 * argument only documents what payloads returns and does not change the interface.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias DiffItem<T> = item.DiffItem
