/*
 * Holds two lists of float animatables for trends, one driven from current values and one from
 * previous values, marked immutable for Compose.
 */
package tech.torravel.walkfit.features.history.statistics.components.trends

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList

@Immutable
internal data class TrendsAnimations(
    val current: PersistentList<Animatable<Float, AnimationVector1D>>,
    val previous: PersistentList<Animatable<Float, AnimationVector1D>>,
)
