/*
 * Holds two Int-keyed persistent maps of float Animatables, one for today's hour splits and one
 * for average hour splits.
 */
package tech.torravel.walkfit.features.history.statistics.components.my_day

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentMap

@Immutable
private data class Animations(
    val todayHourSplits: PersistentMap<Int, Animatable<Float, *>>,
    val averageHourSplits: PersistentMap<Int, Animatable<Float, *>>,
)
