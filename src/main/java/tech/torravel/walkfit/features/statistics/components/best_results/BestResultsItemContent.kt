package tech.torravel.walkfit.features.statistics.components.best_results

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {

    /**
     * The incoming force value is ignored. The stored changed flags are passed on with their
     * lowest bit set on every restart.
     */
    override fun invoke(composer: Composer, force: Int) {
        MetricText(
            title,
            value,
            isLoading,
            modifier,
            unit,
            valueColor,
            shimmer,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
