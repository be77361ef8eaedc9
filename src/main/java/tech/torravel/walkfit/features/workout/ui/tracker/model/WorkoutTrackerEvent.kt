/*
 * Defines the closed set of events fed into the workout tracker's MVI flow: payload-free singleton
 * events for screen lifecycle and button taps, one event carrying a checkbox state, and one event
 * carrying a full snapshot of workout and tracking values. Because the interface is sealed, a
 * `when` over it can be exhaustive, so adding a subtype forces each such `when` to handle it.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentSet
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutExerciseActivityDetail
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.models.other.MusicApp
import kotlin.time.Duration

/**
 * Tells Compose to treat every subtype as stable, which matches the code because each one is a
 * data object or a data class with only read-only vals.
 */
@Immutable
internal sealed interface WorkoutTrackerEvent : MviEvent {

    data object SetUp : WorkoutTrackerEvent
    data object ScreenLoaded : WorkoutTrackerEvent
    data object BackClick : WorkoutTrackerEvent
    data object WorkoutProgressClick : WorkoutTrackerEvent
    data object StartNextExerciseClick : WorkoutTrackerEvent
    data object StartPreviousExerciseClick : WorkoutTrackerEvent
    data object ResumeWorkoutClick : WorkoutTrackerEvent
    data object PauseWorkoutClick : WorkoutTrackerEvent
    data object StopWorkoutClick : WorkoutTrackerEvent
    data object MusicClick : WorkoutTrackerEvent
    data object MapClick : WorkoutTrackerEvent
    data object ExitFullScreenMapClick : WorkoutTrackerEvent
    data object SoundToggleClick : WorkoutTrackerEvent
    data object SettingsClick : WorkoutTrackerEvent
    data object QuitWorkoutClick : WorkoutTrackerEvent
    data object CancelResumedWorkoutQuitSheetClick : WorkoutTrackerEvent
    data object FinishWorkoutClick : WorkoutTrackerEvent

    data class AudioGuidanceCheckChanged(val isChecked: Boolean) : WorkoutTrackerEvent

    /**
     * Carries the whole tracker snapshot in one event; each Pair ties a value to the
     * WorkoutExercise it belongs to, and completedActivityId and exerciseActivityDetails may be
     * null.
     */
    data class DataUpdated(
        val state: WorkoutState,
        val completedActivityId: String?,
        val exerciseProgress: Pair<WorkoutExercise, Float>,
        val workout: WorkoutWithExercises,
        val installedMusicApps: PersistentSet<MusicApp>,
        val isAudioGuidanceEnabled: Boolean,
        val isAllowedToUseGps: Boolean,
        val isFullsScreenModeEnabled: Boolean,
        val exerciseActivityDetails: List<WorkoutExerciseActivityDetail>?,
        val units: Units,
        val exerciseTimeLeft: Pair<WorkoutExercise, Duration>,
        val steps: Int,
        val calories: Int,
        val pace: Double,
        val targetPace: Double,
        val totalTime: Duration,
        val distance: Double
    ) : WorkoutTrackerEvent
}
