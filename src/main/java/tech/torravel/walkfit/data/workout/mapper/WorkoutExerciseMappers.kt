/*
 * Turns one workout block's stored exercises into WorkoutExercise models, deriving pace, value,
 * predicted time, distance and calories for the given user. Each exercise's position is its index
 * offset by startPosition, so callers that join several blocks can keep positions continuous. The
 * predictions are chained: value and pace feed the duration, and the duration feeds the calorie
 * estimate.
 */
package tech.torravel.walkfit.data.workout.mapper

import kotlin.time.Duration.Companion.seconds

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.common.models.workout.enums.Pace
import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockWithExercisesDatabaseView
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.shared.utils.WorkoutExerciseUtils

fun WorkoutBlockWithExercisesDatabaseView.toWorkoutExercises(
    user: User,
    startPosition: Int,
): PersistentList<WorkoutExercise> {
    // The result has one entry per stored exercise, in stored order, and is empty for a block with
    // none. For example, with startPosition 5, the exercises at index 0, 1 and 2 get positions 5,
    // 6 and 7.
    return exercises.mapIndexed { index, item ->
        val position = startPosition + index
        val blockExercise = item.blockExercise
        val commonExercise = item.commonExercise

        // A null pace key becomes an empty key. Like any other unmatched key, it then falls back
        // to the first Pace entry.
        val paceKey = blockExercise.pace ?: ""
        val pace = Pace.entries.find { it.key == paceKey } ?: Pace.entries[0]
        val progressValue = WorkoutExerciseUtils.createValue(
            amount = blockExercise.value,
            valueType = blockExercise.valueType,
        )
        // Predicted time depends on the value, the resolved pace and the exercise's basePace. It
        // is reused below for calories, so any change here also shifts the calorie estimate.
        val predictedTime = WorkoutExerciseUtils.computeDuration(
            value = progressValue,
            pace = pace,
            repetitionDurationSec = commonExercise.basePace,
        )
        // Only walking exercises get a predicted distance; every other type gets none.
        val predictedDistance = if (commonExercise.type == ExerciseType.WALKING.key) {
            WorkoutExerciseUtils.computeDistance(
                value = progressValue,
                pace = pace,
            )
        } else {
            null
        }
        val predictedCalories = WorkoutExerciseUtils.calculateCalories(
            mets = commonExercise.mets,
            duration = predictedTime,
            user = user,
        )
        // A null intro length keeps both the intro duration and the intro calories null, not zero.
        val introDuration = blockExercise.introDurationSeconds?.seconds
        val introCalories = if (introDuration != null) {
            // The intro is costed at a fixed 2.0 METs, whatever the exercise's own mets value is.
            WorkoutExerciseUtils.calculateCalories(
                mets = 2.0,
                duration = introDuration,
                user = user,
            )
        } else {
            null
        }
        // Unknown block types default to the first BlockType entry, but unknown exercise types
        // default to WALKING. An unknown type is therefore shown as walking yet still carries no
        // predicted distance.
        val blockType = BlockType.entries.find { it.key == block.type } ?: BlockType.entries[0]
        val exerciseType = ExerciseType.entries.find { it.key == commonExercise.type } ?: ExerciseType.WALKING

        // blockId comes from the block exercise row, while blockType comes from the parent block.
        // estimatedSteps and estimatedCalories are copied as stored, separate from the predicted
        // values computed above.
        WorkoutExercise(
            blockId = blockExercise.blockId,
            blockType = blockType,
            position = position,
            id = commonExercise.id,
            pace = pace,
            minHeartRate = blockExercise.minHeartRate,
            maxHeartRate = blockExercise.maxHeartRate,
            introDuration = introDuration,
            value = progressValue,
            predictedCalories = predictedCalories,
            predictedTime = predictedTime,
            predictedDistanceMeters = predictedDistance,
            name = commonExercise.name,
            description = commonExercise.description,
            videoUrl = commonExercise.videoUrl,
            audioDescriptionUrl = commonExercise.audioDescriptionUrl,
            audioNameUrl = commonExercise.audioNameUrl,
            basePace = commonExercise.basePace,
            mets = commonExercise.mets,
            preview = commonExercise.preview,
            type = exerciseType,
            introPredictedCalories = introCalories,
            estimatedSteps = blockExercise.estimatedSteps,
            estimatedCalories = blockExercise.estimatedCalories,
        )
    }.toPersistentList()
}
