/*
 * Gives the player screen two states: Initial, which holds nothing, and Data, which holds every
 * value the UI renders. Unlike the event's pair of integers, progress here is a single Float.
 */
package tech.torravel.walkfit.features.workout.ui.player.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.features.workout.models.ExerciseData
import kotlin.time.Duration

@Immutable
sealed interface WorkoutPlayerState : MviState {
    @Immutable
    data object Initial : WorkoutPlayerState

    /**
     * Section weights are a PersistentList, so the list cannot be changed after the state is
     * built. The video path, durations, time-left values and next-exercise data may each be null.
     */
    @Immutable
    data class Data(
        val videoFilePath: String?,
        val exerciseName: String,
        val exerciseDuration: Duration?,
        val isVideoWorkoutRunning: Boolean,
        val isWorkoutRunning: Boolean,
        val isSoundEnabled: Boolean,
        val isMusicEnabled: Boolean,
        val exerciseTimeLeft: Duration?,
        val previewTimeLeft: Duration?,
        val previewDuration: Duration?,
        val nextExerciseData: ExerciseData?,
        val sectionWeights: PersistentList<Float>,
        val exercisePosition: Int,
        val progress: Float,
        val isPreviousEnabled: Boolean,
        val isNextEnabled: Boolean,
        val chromecastState: ChromeCastState,
        val castDeviceName: String?,
    ) : WorkoutPlayerState
}
