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

/**
 * Positions run on from startPosition. For example, startPosition 4 with three exercises gives 4,
 * 5, 6, so callers pass the running count to keep positions unique across blocks.
 */
fun WorkoutBlockWithExercisesDatabaseView.toWorkoutExercises(
    user: User,
    startPosition: Int,
): PersistentList<WorkoutExercise> {
    return exercises.mapIndexed { index, item ->
        val position = startPosition + index
        val blockExercise = item.blockExercise
        val commonExercise = item.commonExercise

        // A null pace becomes an empty key. Any key with no match, including the empty one, falls
        // back to the first Pace entry.
        val paceKey = blockExercise.pace ?: ""
        val pace = Pace.entries.find { it.key == paceKey } ?: Pace.entries[0]
        val progressValue = WorkoutExerciseUtils.toValue(
            value = blockExercise.value,
            valueType = blockExercise.valueType,
        )
        val predictedTime = WorkoutExerciseUtils.calculateTime(
            progressValue = progressValue,
            pace = pace,
            basePace = commonExercise.basePace,
        )
        // Only walking exercises get predicted steps; every other type gets 0.
        val predictedSteps = if (commonExercise.type == ExerciseType.WALKING.key) {
            WorkoutExerciseUtils.calculateSteps(
                progressValue = progressValue,
                pace = pace,
            )
        } else {
            0
        }
        val predictedCalories = WorkoutExerciseUtils.calculateCalories(
            mets = commonExercise.mets,
            time = predictedTime,
            user = user,
        )
        // Intro calories use a fixed 2.0 METs and stay null when the exercise has no intro.
        val introDuration = blockExercise.introDurationSeconds?.seconds
        val introCalories = if (introDuration != null) {
            WorkoutExerciseUtils.calculateCalories(
                mets = 2.0,
                time = introDuration,
                user = user,
            )
        } else {
            null
        }
        // Unknown block types default to the first BlockType entry, but unknown exercise types
        // default to WALKING. An unknown type is therefore shown as walking yet still carries 0
        // predicted steps.
        val blockType = BlockType.entries.find { it.key == block.type } ?: BlockType.entries[0]
        val exerciseType = ExerciseType.entries.find { it.key == commonExercise.type } ?: ExerciseType.WALKING

        WorkoutExercise(
            blockId = blockExercise.blockId,
            blockType = blockType,
            position = position,
            commonExerciseId = commonExercise.id,
            pace = pace,
            minHeartRate = blockExercise.minHeartRate,
            maxHeartRate = blockExercise.maxHeartRate,
            introDuration = introDuration,
            value = progressValue,
            predictedCalories = predictedCalories,
            predictedTime = predictedTime,
            predictedSteps = predictedSteps,
            commonExerciseName = commonExercise.name,
            commonExerciseDescription = commonExercise.description,
            videoUrl = commonExercise.videoUrl,
            audioDescriptionUrl = commonExercise.audioDescriptionUrl,
            audioNameUrl = commonExercise.audioNameUrl,
            basePace = commonExercise.basePace,
            commonExerciseMets = commonExercise.mets,
            commonExercisePreview = commonExercise.preview,
            commonExerciseType = exerciseType,
            predictedIntroCalories = introCalories,
            estimatedSteps = blockExercise.estimatedSteps,
            estimatedCalories = blockExercise.estimatedCalories,
        )
    }.toPersistentList()
}
