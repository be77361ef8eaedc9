/*
 * Animates the integer values of progress transitions with a spring. The visibility threshold of 1
 * lets the animation settle once the value is within one unit of its target.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

internal val ProgressIntSpec: @Composable Transition.Segment<*>.() -> FiniteAnimationSpec<Int> = {
    spring(visibilityThreshold = 1)
}
