/*
 * Screen state is either Initial, which carries nothing, or Data, which carries the ordered
 * insight items; each change replaces the whole immutable value.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState

/**
 * State for Insights Screen
 */
@Immutable
sealed interface InsightsState : MviState {
    @Immutable
    data class Data(
        val items: PersistentList<InsightsItem>,
    ) : InsightsState

    @Immutable
    data object Initial : InsightsState
}
