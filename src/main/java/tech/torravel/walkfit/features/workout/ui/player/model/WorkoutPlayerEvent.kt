/*
 * Defines every input the workout player screen's MVI store can receive, as one sealed interface
 * of events. Most are argument-free objects for taps, screen lifecycle and cast dialog changes.
 * The few data classes carry a payload: a progress snapshot, a Context for casting, or a playback
 * error to log.
 */
package tech.torravel.walkfit.features.workout.ui.player.model

import android.content.Context
import androidx.compose.runtime.Immutable
import androidx.media3.common.PlaybackException
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import kotlin.time.Duration

@Immutable
sealed interface WorkoutPlayerEvent : MviEvent {
    /**
     * An argument-free object: each SetUp is the same instance, so repeated sends compare equal.
     */
    @Immutable
    data object SetUp : WorkoutPlayerEvent

    @Immutable
    data object VideoClick : WorkoutPlayerEvent
    @Immutable
    data object PauseClick : WorkoutPlayerEvent
    @Immutable
    data object SkipPreviewClick : WorkoutPlayerEvent
    @Immutable
    data object SoundClick : WorkoutPlayerEvent
    @Immutable
    data object LandscapeModeClick : WorkoutPlayerEvent
    @Immutable
    data object PortraitModeClick : WorkoutPlayerEvent
    @Immutable
    data object MusicClick : WorkoutPlayerEvent

    @Immutable
    data object PreviousClick : WorkoutPlayerEvent
    @Immutable
    data object NextClick : WorkoutPlayerEvent

    /**
     * Bundles the whole workout snapshot in one event, so the state can be rebuilt from it in a
     * single step. The nullable durations may be absent, and progress is a pair of integers.
     */
    @Immutable
    data class DataUpdated(
        val workout: WorkoutWithExercises,
        val currentExercise: WorkoutExercise,
        val isWorkoutRunning: Boolean,
        val isSoundEnabled: Boolean,
        val isMusicEnabled: Boolean,
        val exerciseTimeLeft: Duration?,
        val previewTimeLeft: Duration?,
        val previewDurationMillis: Duration?,
        val progress: Pair<Int, Int>,
        val isUiActive: Boolean,
        val chromecastState: ChromeCastState,
        val castDeviceName: String?,
    ) : WorkoutPlayerEvent

    /**
     * The only event that holds an Android Context, so two clicks compare equal only when their
     * Context objects are equal.
     */
    @Immutable
    data class CastVideoClick(
        val context: Context,
    ) : WorkoutPlayerEvent

    @Immutable
    data object NextExerciseClick : WorkoutPlayerEvent

    /**
     * Lifecycle signals sent as a pair when the screen goes to the background and comes back.
     */
    @Immutable
    data object ScreenPaused : WorkoutPlayerEvent
    @Immutable
    data object ScreenResumed : WorkoutPlayerEvent

    @Immutable
    data object BackPressed : WorkoutPlayerEvent

    @Immutable
    data object CastDialogOpened : WorkoutPlayerEvent

    @Immutable
    data object CastDialogDismissed : WorkoutPlayerEvent

    /**
     * The path is nullable, so a failure can be reported even when no video file is known.
     */
    @Immutable
    data class LogVideoPlaybackException(
        val videoPath: String?,
        val exception: PlaybackException
    ) : WorkoutPlayerEvent
}
