/*
 * Holds today's and the average hour-keyed Float animatables together, so MyDayChart can swap both
 * in one state write and redraw from them.
 */
package tech.torravel.walkfit.features.statistics.components.my_day

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentMap

@Immutable
internal data class Animations(
    val todayHourSplits: PersistentMap<Int, Animatable<Float, AnimationVector1D>>,
    val averageHourSplits: PersistentMap<Int, Animatable<Float, AnimationVector1D>>,
)
