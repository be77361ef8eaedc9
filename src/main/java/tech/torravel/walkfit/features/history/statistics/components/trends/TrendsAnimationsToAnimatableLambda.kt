/*
 * Supplies an animatable for each index from a list that may be null, as a three-argument function
 * that reads only the index.
 */
package tech.torravel.walkfit.features.history.statistics.components.trends

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.collections.immutable.PersistentList

private class TrendsAnimationsToAnimatableLambda(
    val animatables: PersistentList<Animatable<Float, AnimationVector1D>>?,
) : Function3<List<*>, Int, Float, Animatable<Float, AnimationVector1D>> {
    /**
     * A null list, index 5 in a three-item list or a negative index each yield a fresh animatable.
     */
    override fun invoke(
        p1: List<*>,
        p2: Int,
        p3: Float,
    ): Animatable<Float, AnimationVector1D> {
        // Reuse the existing animatable at this index, otherwise start a new one at 0
        return animatables.orEmpty().getOrElse(p2) { Animatable(0F) }
    }
}
