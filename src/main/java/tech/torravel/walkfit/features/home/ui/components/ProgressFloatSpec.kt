/*
 * Animates the float values of every progress transition segment with a default spring, whatever
 * the start and target states are.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

internal val ProgressFloatSpec: @Composable Transition.Segment<*>.() -> FiniteAnimationSpec<Float> = {
    spring()
}
