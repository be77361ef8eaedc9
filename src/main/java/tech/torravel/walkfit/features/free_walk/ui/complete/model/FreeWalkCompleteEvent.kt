/*
 * Sealed set of inputs for the walk-complete flow. SetUp and ScreenLoaded signal lifecycle steps,
 * DataUpdated carries loaded content, and the two click objects report user navigation. Handlers
 * can match every case exhaustively.
 */
package tech.torravel.walkfit.features.free_walk.ui.complete.model

import androidx.compose.runtime.Immutable

import java.util.ArrayList

import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.models.history.activities.HistoryActivity

@Immutable
sealed interface FreeWalkCompleteEvent : MviEvent {
    @Immutable
    data object SetUp : FreeWalkCompleteEvent
    @Immutable
    data object ScreenLoaded : FreeWalkCompleteEvent
    /**
     * The gpsRoutes field is a star-projected ArrayList, so consumers can read its elements only
     * as Any? and must check their type themselves.
     */
    @Immutable
    data class DataUpdated(
        val activity: HistoryActivity,
        val units: Units,
        val gpsRoutes: ArrayList<*>,
    ) : FreeWalkCompleteEvent
    @Immutable
    data object NavigateBackClick : FreeWalkCompleteEvent
    @Immutable
    data object CloseClick : FreeWalkCompleteEvent
}
