/*
 * Defines the closed set of MVI events for the free-walk setup screen. SetUp and ScreenLoaded are
 * lifecycle signals, and DataUpdated brings in a snapshot of units, goal, location, permission and
 * GPS status. The rest are user actions on the goal, the start button and permissions.
 */
package tech.torravel.walkfit.features.free_walk.ui.config.model

import android.location.Location
import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units

/**
 * Sealed, so an exhaustive when over these events must handle every case; marked immutable for
 * Compose.
 */
@Immutable
sealed interface ConfigFreeWalkEvent : MviEvent {
    @Immutable
    data object SetUp : ConfigFreeWalkEvent

    @Immutable
    data object ScreenLoaded : ConfigFreeWalkEvent

    /**
     * Carries the whole input snapshot in one event; goalValue and location are nullable, so a
     * handler must cope with either being absent.
     */
    @Immutable
    data class DataUpdated(
        val units: Units,
        val goalType: FreeWalkStrategyType,
        val goalValue: Int?,
        val location: Location?,
        val isPermissionGranted: Boolean,
        val isGpsEnabled: Boolean,
        val awaitControllerLoading: Boolean,
    ) : ConfigFreeWalkEvent

    @Immutable
    data class GoalTypeSelected(val type: FreeWalkStrategyType) : ConfigFreeWalkEvent

    @Immutable
    data object IncreaseGoalValueClick : ConfigFreeWalkEvent

    @Immutable
    data object DecreaseGoalValueClick : ConfigFreeWalkEvent

    @Immutable
    data object StartClicked : ConfigFreeWalkEvent

    @Immutable
    data class LocationPermissionsChanged(val isGranted: Boolean) : ConfigFreeWalkEvent

    @Immutable
    data object ProvideLocationDetailsClick : ConfigFreeWalkEvent

    @Immutable
    data class ActivityPermissionChanged(val isGranted: Boolean) : ConfigFreeWalkEvent
}
