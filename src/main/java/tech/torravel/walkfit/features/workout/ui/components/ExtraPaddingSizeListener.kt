package tech.torravel.walkfit.features.workout.ui.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntSize

/**
 * Sets the extra padding when the measured height lies between the two bounds.
 */
class ExtraPaddingSizeListener(
    val minPadding: Float,
    val maxPadding: Float,
    val extraPaddingState: MutableFloatState,
) : (IntSize) -> Unit {

    override fun invoke(size: IntSize) {
        val height = size.height.toFloat()

        // A height at or outside the bounds leaves the previous padding unchanged. For example,
        // with bounds 100 and 300, a height of 220 gives a padding of 80.
        if (height > minPadding && height < maxPadding) {
            extraPaddingState.floatValue = (maxPadding - height).coerceAtLeast(0f)
        }
    }
}
