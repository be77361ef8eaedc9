/*
 * A second per-segment callback for nullable Int transitions that builds the same spring spec as
 * MetricAnimateInt1.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer

class MetricAnimateInt2 : Function3<Transition.Segment<Int?>, Composer, Int, Any> {
    override fun invoke(segment: Transition.Segment<Int?>, composer: Composer, changed: Int): Any {
        composer.startReplaceableGroup(-785273069)
        // Uses the same group key and threshold as MetricAnimateInt1, so both integer animations
        // settle once they are within one unit of their targets.
        val intSpec = spring(visibilityThreshold = 1)
        composer.endReplaceableGroup()
        return intSpec
    }
}
