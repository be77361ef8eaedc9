/*
 * Holds the workout player's screen state as an MVI state. It is either Initial, with no fields,
 * or Data, which carries the current exercise's local video, timers, progress, next exercise,
 * navigation flags and cast details. The Immutable markers promise Compose that these values never
 * change after they are built.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.components_compose.video.VideoFile
import tech.torravel.walkfit.components_compose.video.VideoPlayerState
import tech.torravel.walkfit.features.workout.tracker.models.ExerciseData

/**
 * Being sealed, a when over this state only has to handle Data and Initial.
 */
@Immutable
sealed interface WorkoutPlayerState : MviState {

    /**
     * As a data class, two Data values with equal fields compare equal. The nullable timing fields
     * may each be absent.
     */
    @Immutable
    data class Data(
        val videoFile: VideoFile.LocalFile,
        val exerciseName: String,
        val exerciseDuration: Long?,
        val isVideoWorkoutRunning: Boolean,
        val isSoundEnabled: Boolean,
        val exerciseTimeLeft: Long?,
        val previewTimeLeft: Long?,
        val initialPreviewPosition: Int?,
        val previewDurationMillis: Long?,
        val nextExerciseData: ExerciseData?,
        val sectionWeights: PersistentList<*>,
        val exercisePosition: Int,
        val progress: Float,
        val videoPlayerState: VideoPlayerState,
        val isPreviousEnabled: Boolean,
        val isNextEnabled: Boolean,
        val chromecastState: ChromeCastState,
        val isOnlyFitness: Boolean,
        val castDeviceName: String?,
    ) : WorkoutPlayerState

    /**
     * A single shared instance with no fields, the only case besides Data.
     */
    @Immutable
    data object Initial : WorkoutPlayerState
}
