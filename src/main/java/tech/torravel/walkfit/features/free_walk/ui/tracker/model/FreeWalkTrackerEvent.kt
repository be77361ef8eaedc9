/*
 * Defines the closed set of events sent into the free-walk tracker's MVI flow. Parameterless
 * objects signal screen loads and user clicks. Data classes carry camera movement, permission
 * changes, or a full snapshot of tracker data. Because the interface is sealed, a `when` over it
 * can be exhaustive, so adding a subtype makes every such `when` handle it. Every subtype is
 * marked @Immutable so Compose treats the values as stable.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.model

import androidx.compose.runtime.Immutable
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import kotlin.time.Duration
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.free_walk.controller.FinishedActivityState

@Immutable
sealed interface FreeWalkTrackerEvent : MviEvent {
    @Immutable
    data object SetUp : FreeWalkTrackerEvent
    @Immutable
    data object MapScreenLoaded : FreeWalkTrackerEvent
    @Immutable
    data object NoGpsScreenLoaded : FreeWalkTrackerEvent
    @Immutable
    data object StatisticsScreenLoaded : FreeWalkTrackerEvent
    @Immutable
    data object ShowMapClick : FreeWalkTrackerEvent
    @Immutable
    data object ShowStatisticsClick : FreeWalkTrackerEvent
    @Immutable
    data object NavigateBackClick : FreeWalkTrackerEvent
    @Immutable
    data object CurrentPositionClick : FreeWalkTrackerEvent

    /**
     * Carries the camera position together with the reason its movement started, so a handler can
     * tell a gesture apart from a programmatic move.
     */
    @Immutable
    data class CameraInteracted(
        val cameraPosition: CameraPosition,
        val reason: CameraMoveStartedReason,
    ) : FreeWalkTrackerEvent

    @Immutable
    data class LocationPermissionsChanged(val isGranted: Boolean) : FreeWalkTrackerEvent
    @Immutable
    data object PauseClick : FreeWalkTrackerEvent
    @Immutable
    data object ResumeClick : FreeWalkTrackerEvent
    @Immutable
    data object StopClick : FreeWalkTrackerEvent
    @Immutable
    data object ConfirmStopFreeWalkClick : FreeWalkTrackerEvent
    @Immutable
    data object CancelStopFreeWalkClick : FreeWalkTrackerEvent
    @Immutable
    data object ConfirmDialogClosed : FreeWalkTrackerEvent
    @Immutable
    data object ProvideLocationDetailsClick : FreeWalkTrackerEvent

    /**
     * Delivers the whole tracker state as one event, so the receiver can rebuild its view from a
     * single value. A null finishedActivityState or goalValue means that piece is absent.
     * gpsRoutes holds the route as ordered points.
     */
    @Immutable
    data class DataUpdated(
        val finishedActivityState: FinishedActivityState?,
        val screenType: TrackerScreenType,
        val freeWalkState: FreeWalkState,
        val goalType: FreeWalkStrategyType,
        val goalValue: Int?,
        val steps: Int,
        val calories: Int,
        val duration: Duration,
        val distance: Meter,
        val units: Units,
        val isLocationPermissionGranted: Boolean,
        val isGpsEnabled: Boolean,
        val gpsRoutes: List<LatLng>,
        val centerCameraPosition: Boolean,
    ) : FreeWalkTrackerEvent
}
