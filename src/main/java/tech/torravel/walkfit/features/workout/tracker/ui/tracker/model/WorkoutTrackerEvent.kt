/*
 * Defines the closed set of inputs an MVI store for a workout tracker screen receives: lifecycle
 * signals, one bulk data snapshot, taps and settings changes. Because the interface is sealed, a
 * `when` over it can be exhaustive, so adding an event makes every such handler cover it.
 * @Immutable tells Compose these instances never change after creation.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentSet
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.gps.models.GpsAccuracy
import tech.torravel.walkfit.gps.models.GpsUpdateFrequency

@Immutable
sealed interface WorkoutTrackerEvent : MviEvent {

    @Immutable
    data object SetUp : WorkoutTrackerEvent

    @Immutable
    data object ScreenLoaded : WorkoutTrackerEvent

    /**
     * Carries every screen-facing value in a single event, so one reduction can replace all of
     * them together instead of merging partial updates; completedActivityId and
     * exerciseActivityDetails may be null.
     */
    @Immutable
    data class DataUpdated(
        val state: WorkoutState,
        val completedActivityId: String?,
        val exerciseProgress: Pair<Int, Int>,
        val workout: WorkoutWithExercises,
        val installedMusicApps: PersistentSet<MusicApp>,
        val isAudioGuidanceEnabled: Boolean,
        val isGpsEnabled: Boolean,
        val gpsAccuracy: GpsAccuracy,
        val gpsUpdateFrequency: GpsUpdateFrequency,
        val hasLocationPermissions: Boolean,
        val isWorkoutShouldBeTreadmill: Boolean,
        val isFullsScreenModeEnabled: Boolean,
        val exerciseActivityDetails: List<Pair<Long, Double?>>?,
        val units: Units,
    ) : WorkoutTrackerEvent

    /**
     * grantedAction nests another event of this same sealed type, or null when none is attached.
     */
    @Immutable
    data class LocationPermissionsChanged(
        val isGranted: Boolean,
        val grantedAction: WorkoutTrackerEvent?,
    ) : WorkoutTrackerEvent

    @Immutable
    data object PauseWorkoutClick : WorkoutTrackerEvent

    @Immutable
    data object ResumeWorkoutClick : WorkoutTrackerEvent

    @Immutable
    data object StartNextExerciseClick : WorkoutTrackerEvent

    @Immutable
    data object StartPreviousExerciseClick : WorkoutTrackerEvent

    @Immutable
    data object CancelResumedWorkoutQuitSheetClick : WorkoutTrackerEvent

    @Immutable
    data object QuitWorkoutClick : WorkoutTrackerEvent

    @Immutable
    data object StopWorkoutClick : WorkoutTrackerEvent

    @Immutable
    data object FinishWorkoutClick : WorkoutTrackerEvent

    /**
     * Takes no payload, unlike the CheckChanged events below, which carry the new value itself.
     */
    @Immutable
    data object SoundToggleClick : WorkoutTrackerEvent

    @Immutable
    data object SettingsClick : WorkoutTrackerEvent

    @Immutable
    data object WorkoutProgressClick : WorkoutTrackerEvent

    @Immutable
    data object MusicClick : WorkoutTrackerEvent

    @Immutable
    data object MapClick : WorkoutTrackerEvent

    /**
     * Delivers the resulting checked value rather than a toggle, so handling the same event twice
     * leaves the same setting.
     */
    @Immutable
    data class AudioGuidanceCheckChanged(val isChecked: Boolean) : WorkoutTrackerEvent

    @Immutable
    data class GpsTrackingCheckChanged(val isChecked: Boolean) : WorkoutTrackerEvent

    @Immutable
    data class GpsAccuracyChanged(val accuracy: GpsAccuracy) : WorkoutTrackerEvent

    @Immutable
    data class GpsUpdateFrequencyChanged(val frequency: GpsUpdateFrequency) : WorkoutTrackerEvent

    @Immutable
    data object ExitFullScreenMapClick : WorkoutTrackerEvent

    @Immutable
    data object BackClick : WorkoutTrackerEvent
}
