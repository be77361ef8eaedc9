/*
 * A per-segment callback for a Transition over nullable Int states that supplies the spec used to
 * animate the integer value.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer

class MetricAnimateInt1 : Function3<Transition.Segment<Int?>, Composer, Int, Any> {
    override fun invoke(segment: Transition.Segment<Int?>, composer: Composer, changed: Int): Any {
        composer.startReplaceableGroup(-785273069)
        // Built inside a replaceable group. A visibility threshold of 1 lets the animation finish
        // once the value is within one unit of its target.
        val intSpec = spring(visibilityThreshold = 1)
        composer.endReplaceableGroup()
        return intSpec
    }
}
