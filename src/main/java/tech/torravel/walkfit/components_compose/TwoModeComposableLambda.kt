/*
 * Holds one of two composable calls as data and runs it on invoke: the chosen constructor fixes
 * mode, and invoke casts longValue back to that constructor's type.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.time.Duration

import tech.torravel.walkfit.features.workout.ui.complete.components.SecondaryMetricsInfo

/**
 * The constructor is private, so mode always matches longValue's type, which the casts in invoke
 * rely on.
 */
class TwoModeComposableLambda private constructor(
    // 0 restarts BackButton, 1 restarts secondaryMetricsInfo.
    val mode: Int,
    val longValue: Any,
    val intValue: Int,
    val modifier: Modifier,
) {
    constructor(longValue: Duration, intValue: Int, modifier: Modifier) : this(1, longValue, intValue, modifier)

    constructor(modifier: Modifier, longValue: Color) : this(0, longValue, 0, modifier)

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> BackButton(modifier, longValue as Color)
            // Any mode other than 0 runs this branch.
            else -> SecondaryMetricsInfo(longValue as Duration, intValue, modifier)
        }
    }
}
