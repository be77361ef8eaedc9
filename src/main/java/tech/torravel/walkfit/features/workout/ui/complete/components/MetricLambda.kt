/*
 * Chooses between two composables that each take a name, a value and a modifier, using the integer
 * fixed at construction.
 */
package tech.torravel.walkfit.features.workout.ui.complete.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.ui.indoor_summary.Metric

// Recomposes a name/value metric composable; variant selects which one.
class MetricLambda(
    private val variant: Int,
    private val modifier: Modifier,
    private val name: String,
    private val value: String,
) {
    @Composable
    operator fun invoke() {
        // Only variant 0 reaches goalInfo; every other value, negative ones included, renders
        // Metric.
        when (this.variant) {
            0 -> goalInfo(this.name, this.value, this.modifier)
            else -> Metric(this.name, this.value, this.modifier)
        }
    }
}
