package tech.torravel.walkfit.features.statistics.components.best_results

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer

/**
 * Runs [MetricText] again with the arguments it was first called with when its
 * recompose scope is invalidated.
 */
class MetricTextRestart(
    private val title: String,
    private val value: String,
    private val isLoading: Boolean,
    private val modifier: Modifier?,
    private val unit: String?,
    private val valueColor: Long,
    private val shimmer: Shimmer?,
) {

    @Composable
    operator fun invoke() {
        MetricText(
            title,
            value,
            isLoading,
            modifier,
            unit,
            valueColor,
            shimmer,
        )
    }
}
