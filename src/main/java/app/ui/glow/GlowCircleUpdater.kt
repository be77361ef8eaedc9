package app.ui.glow

import android.graphics.BlurMaskFilter
import tech.torravel.walkfit.ui.widgets.glow.GlowCircleContainerView

/**
 * Applies an animated value to the glow paint: mode 0 sets the outer blur radius,
 * any other mode sets the paint color.
 */
internal class GlowCircleUpdater(
    val glowContainer: GlowCircleContainerView,
    val mode: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        if (mode == 0) {
            // Value must be a Float here and an Int below, or the cast throws ClassCastException.
            glowContainer.paint.maskFilter =
                BlurMaskFilter((value as Float), BlurMaskFilter.Blur.OUTER)
        } else {
            glowContainer.paint.color = (value as Int)
        }
    }
}
