/*
 * Rows of the workout preview list are block headers and the exercises inside them, each with a
 * string key made of a kind prefix and a suffix.
 */
package tech.torravel.walkfit.features.workout.preview.models

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_core.data.units.time.Time
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

@Immutable
internal sealed class WorkoutPreviewListItem(
    val kind: String,
    suffix: Any,
) {
    /**
     * A block's key looks like "block_WarmUp_0", built from its type and position; an exercise's
     * key is "exercise_" plus its id, so two exercises with the same id get the same key.
     */
    val key: String = "${kind}_$suffix"

    @Immutable
    data class Block(
        val showTitle: Boolean,
        val showTitleDivider: Boolean,
        val type: Type,
        val blockPosition: Int,
        val rounds: Int,
        val duration: Time,
    ) : WorkoutPreviewListItem("block", "${type}_$blockPosition") {
        enum class Type { WarmUp, Training, CoolDown }
    }

    @Immutable
    data class Exercise(
        val exercise: WorkoutExercise,
        val blockPosition: BlockPosition,
    ) : WorkoutPreviewListItem("exercise", exercise.id) {
        enum class BlockPosition { First, Inner, Last, FirstAndLast }
    }
}
