/*
 * A per-segment callback for a Transition over nullable Int states. For each segment it returns
 * whatever a_2.g yields for the composer and the fixed arguments below, typed as Any.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import android.support.v4.media.a_2

class MetricAnimateFloat1 : Function3<Transition.Segment<Int?>, Composer, Int, Any> {
    override fun invoke(segment: Transition.Segment<Int?>, composer: Composer, changed: Int): Any {
        val floatSpec = a_2.g(
            composer,
            -522164544,
            0.0f,
            null,
            7
        )
        return floatSpec
    }
}
