/*
 * Holds the two animated values for one best-results entry: a bar fraction and its color.
 */
package tech.torravel.walkfit.features.statistics.components.best_results

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Animation(
    val result : Animatable<Float, AnimationVector1D>,
    val color : Animatable<Color, AnimationVector4D>
) {

    /**
     * Starts result at result / maxValue, so 300 against a max of 600 gives 0.5; a maxValue of 0
     * gives an Infinity or NaN start under float division.
     */
    constructor(
        result : Float,
        maxValue: Float,
        color  : Color
    ) : this(Animatable(result / maxValue), Animatable(color))
}
