/*
 * Holds one Animatable per bar for the current and previous periods and moves each toward its data
 * value scaled by a maximum. createAnimations builds such a list sized to its receiver. It keeps
 * the animatable already at each index and starts missing ones at 0. Old animatables beyond the
 * receiver's size are dropped.
 */
package tech.torravel.walkfit.features.statistics.components.trends

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem

/**
 * The lists are persistent, but each Animatable inside changes value as it runs.
 */
@Immutable
internal data class TrendsAnimations(
    val current: PersistentList<Animatable<Float, AnimationVector1D>>,
    val previous: PersistentList<Animatable<Float, AnimationVector1D>>,
) {

    /**
     * Launches one concurrent coroutine per animatable. Each target is the data value at the same
     * index divided by maxValue, so a value equal to maxValue ends at 1. The data lists need at
     * least as many entries as the animatable lists.
     */
    fun animate(scope: CoroutineScope, data: InsightsItem.Trends, maxValue: Float) {
        previous.forEachIndexed { index, animatable ->
            scope.launch { animatable.animateTo(data.previous[index] / maxValue) }
        }
        current.forEachIndexed { index, animatable ->
            scope.launch { animatable.animateTo(data.current[index] / maxValue) }
        }
    }
}

// Reuses the animatable at the same index if there is one, otherwise starts a new one at 0.
internal fun PersistentList<Float>.createAnimations(
    previousList: PersistentList<Animatable<Float, AnimationVector1D>>?,
) = persistentListOf<Animatable<Float, AnimationVector1D>>().mutate { animations ->
    forEachIndexed { index, _ ->
        animations.add(previousList?.getOrNull(index) ?: Animatable(0f))
    }
}
