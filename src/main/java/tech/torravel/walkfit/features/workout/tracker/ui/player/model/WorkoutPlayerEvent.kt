/*
 * Declares every input that the workout player's MVI layer receives. DataUpdated carries a full
 * snapshot of playback state, and the rest are plain user and lifecycle signals declared as data
 * objects. The types are marked @Immutable, which tells Compose their instances do not change
 * after creation.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.model

import android.content.Context
import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.components_compose.video.VideoPlayerState

@Immutable
sealed interface WorkoutPlayerEvent : MviEvent {
    /**
     * This is a whole snapshot rather than a diff. progress pairs an Int with a list of
     * ExerciseProgress, and videoPlayerState travels with the data so the UI reads the same player
     * state. The nullable timer fields match the nullable timer parameters of WorkoutVideoPlayer.
     */
    @Immutable
    data class DataUpdated(
        val workout: WorkoutWithExercises,
        val currentExercise: WorkoutExercise,
        val isWorkoutRunning: Boolean,
        val isSoundEnabled: Boolean,
        val exerciseTimeLeft: Long?,
        val previewTimeLeft: Long?,
        val initialPreviewPosition: Int?,
        val previewDurationMillis: Long?,
        val progress: Pair<Int, List<ExerciseProgress>>,
        val videoPlayerState: VideoPlayerState,
        val isUiActive: Boolean,
        val chromecastState: ChromeCastState,
        val castDeviceName: String?
    ) : WorkoutPlayerEvent

    @Immutable
    data object SetUp : WorkoutPlayerEvent
    @Immutable
    data object ScreenPaused : WorkoutPlayerEvent
    @Immutable
    data object ScreenResumed : WorkoutPlayerEvent
    @Immutable
    data object VideoClick : WorkoutPlayerEvent
    @Immutable
    data object PauseClick : WorkoutPlayerEvent
    @Immutable
    data object LandscapeModeClick : WorkoutPlayerEvent
    @Immutable
    data object PortraitModeClick : WorkoutPlayerEvent
    @Immutable
    data object BackPressed : WorkoutPlayerEvent
    @Immutable
    data object SkipPreviewClick : WorkoutPlayerEvent
    @Immutable
    data object NextExerciseClick : WorkoutPlayerEvent
    @Immutable
    data object PreviousClick : WorkoutPlayerEvent
    @Immutable
    data object NextClick : WorkoutPlayerEvent
    @Immutable
    data object SoundClick : WorkoutPlayerEvent
    @Immutable
    data object CastDialogOpened : WorkoutPlayerEvent
    @Immutable
    data object CastDialogDismissed : WorkoutPlayerEvent
    /**
     * This is the only event that takes an argument. It carries a Context, so as a data class two
     * instances are equal only when their Context values are equal.
     */
    @Immutable
    data class CastVideoClick(val context: Context) : WorkoutPlayerEvent
}
