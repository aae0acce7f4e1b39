/*
 * Maps a full height to its negative, so the slide-in starts one height above: 200 becomes -200.
 */
package modal

internal class SlideInOffset : (Int) -> Int {

    companion object {
        @JvmField
        val INSTANCE = SlideInOffset()
    }

    override fun invoke(fullHeight: Int) = -fullHeight
}
