/*
 * Inputs the free-walk summary screen sends to its model: a set-up request, a screen-loaded
 * signal, and a bundle of fresh activity data with units and GPS routes.
 */
package tech.torravel.walkfit.features.free_walk.ui.summary.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.models.history.activities.HistoryActivity

@Immutable
internal sealed interface FreeWalkSummaryEvent : MviEvent {
    @Immutable
    data object SetUp : FreeWalkSummaryEvent

    /**
     * gpsRoutes is typed ArrayList<*>, so its element type is not fixed here and readers must cast
     * the elements themselves.
     */
    @Immutable
    data class DataUpdated(
        val activity: HistoryActivity,
        val units: Units,
        val gpsRoutes: ArrayList<*>
    ) : FreeWalkSummaryEvent

    @Immutable
    data object ScreenLoaded : FreeWalkSummaryEvent
}
