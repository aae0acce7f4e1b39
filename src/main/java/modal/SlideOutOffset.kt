/*
 * Maps a full height to its negative, so the slide-out ends one full height above.
 */
package modal

internal class SlideOutOffset : (Int) -> Int {

    companion object {
        @JvmField
        val INSTANCE = SlideOutOffset()
    }

    override fun invoke(fullHeight: Int) = -fullHeight
}
