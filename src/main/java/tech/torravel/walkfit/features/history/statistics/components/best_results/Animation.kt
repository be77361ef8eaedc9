/*
 * Holds one bar's animated state as two Animatables, a progress fraction and a color, which
 * suspend calls later drive toward new targets.
 */
package tech.torravel.walkfit.features.history.statistics.components.best_results

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Animation(val result: Animatable<Float, AnimationVector1D>, val color: Animatable<Color, AnimationVector4D>) {
    /**
     * Progress starts at value divided by goal, so value 30 with goal 60 starts at 0.5; the Long
     * is read as a packed Color.
     */
    constructor(value: Float, goal: Float, color: Long) : this(
        result = Animatable(
            initialValue = value / goal
        ),
        color = Animatable(
            initialValue = Color(color.toULong())
        )
    )
}
