package tech.torravel.walkfit.features.workout.ui.complete.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.ui.indoor_summary.Metric

// Recomposes a name/value metric composable; variant selects which one.
class MetricLambda(
    private val changedFlags: Int,
    private val variant: Int,
    private val modifier: Modifier,
    private val name: String,
    private val value: String,
) : (Composer, Int) -> Unit {
    /**
     * Ignores the changed argument and passes the captured flags with the lowest bit set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only variant 0 maps to goalInfo. Every other value, negative included, maps to Metric.
        when (this.variant) {
            0 -> goalInfo(this.name, this.value, this.modifier, composer, updateChangedFlags(this.changedFlags or 1))
            else -> Metric(this.name, this.value, this.modifier, composer, updateChangedFlags(this.changedFlags or 1))
        }
    }
}
