/*
 * Describes the rows of the workout preview list, which are either a block header or an exercise.
 * Each row carries a content type and a key built from that type, so the list can tell rows apart.
 */
package tech.torravel.walkfit.features.workout.ui.preview.models

import androidx.compose.runtime.Immutable
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import kotlin.time.Duration

@Immutable
sealed class WorkoutPreviewListItem(val contentType: String, suffix: Any?) {
    /**
     * Block keys join the type and position, so a WarmUp block at position 0 gives
     * "block_WarmUp_0". Exercise keys use the exercise position, as in "exercise_3". Two rows
     * whose suffixes match get the same key.
     */
    val key = "${contentType}_${suffix}"

    @Immutable
    data class Block(
        val showTitle: Boolean,
        val showTitleDivider: Boolean,
        val type: Type,
        val blockPosition: Int,
        val rounds: Int,
        val duration: Duration
    ) : WorkoutPreviewListItem("block", "${type}_$blockPosition") {
        enum class Type {
            WarmUp, Training, CoolDown
        }
    }

    @Immutable
    data class Exercise(
        val exercise: WorkoutExercise,
        val blockPosition: BlockPosition
    ) : WorkoutPreviewListItem("exercise", exercise.position) {
        enum class BlockPosition {
            First, Inner, Last, FirstAndLast
        }
    }
}
