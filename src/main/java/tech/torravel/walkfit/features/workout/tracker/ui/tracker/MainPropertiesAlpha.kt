/*
 * Turns the pager's scroll position into an alpha value. The pager state is read again each time
 * the object is invoked, and no result is cached.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs
import tech.torravel.walkfit.core_compose.extensions.modifiers.currentPageOffset

internal class MainPropertiesAlpha(private val pagerState: PagerState) : () -> Float {
    override operator fun invoke(): Float {
        val offset = pagerState.currentPageOffset()
        // Page 0 uses the offset itself; page 1 fades while the offset is negative; otherwise fully opaque.
        return when (pagerState.q()) {
            0 -> {
                offset
            }

            1 -> {
                val alpha = if (offset < 0) {
                    // On page 1 the alpha falls as the offset goes further below zero; an offset
                    // of -0.3 gives 0.7.
                    1 - abs(offset)
                } else {
                    1f
                }
                return alpha
            }

            else -> {
                1f
            }
        }
    }
}
