/*
 * Screen state for insights: Initial before any data, then Data with the ordered cards and a
 * refresh-loading flag.
 */
package tech.torravel.walkfit.features.statistics.ui.insights.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
sealed interface InsightsState : MviState {
    @Immutable
    data object Initial : InsightsState

    @Immutable
    data class Data(
        val insightsRefreshLoading: Boolean,
        val items: PersistentList<InsightsItem>,
    ) : InsightsState
}
