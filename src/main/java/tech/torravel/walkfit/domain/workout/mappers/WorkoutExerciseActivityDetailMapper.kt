/*
 * Turns a workout's activity splits into per-exercise detail rows, then drops rows with too little
 * activity. toActivityDetails builds the rows, and filterExerciseActivityDetails prunes them. The
 * pruning step depends on two rules set by the first function: ids -1 and -2 mark the summed
 * warm-up and cool-down rows, and every other row's position is a period index.
 */
package tech.torravel.walkfit.domain.workout.mappers

import java.time.LocalDateTime
import kotlin.math.roundToInt

import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.fitapps_data_manager.domain.model.AggregatedActivityPeriodSplit
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.models.workout.WorkoutExerciseActivityDetail
import tech.torravel.walkfit.shared.domain.model.ExercisePeriod

/**
 * Each split is matched to the period at the same index and to that period's exercise. A split
 * with no such period or exercise yields no row and adds nothing to the totals. specialNames gives
 * the summed rows their names, keyed by -1 and -2.
 */
internal fun List<AggregatedActivityPeriodSplit>.toActivityDetails(
    periods: List<ExercisePeriod>,
    exercises: List<WorkoutExercise>,
    specialNames: Map<Long, String>,
): List<WorkoutExerciseActivityDetail> {
    // These flags use the same lookups as the main pass, so a summed row appears exactly when at
    // least one split fed it, even if its totals are zero.
    val periodedExercises = mapIndexedNotNull { index, _ ->
        periods.getOrNull(index)?.exerciseIndex?.let { exercises.getOrNull(it) }
    }
    val isExistWarmUpExercises = periodedExercises.any {
        it.blockType == BlockType.WARM_UP
    }
    val isExistCoolDownExercises = periodedExercises.any {
        it.blockType == BlockType.COOL_DOWN
    }
    // Steps are summed as Double and rounded once at the end, so 10.4 plus 20.3 gives 30.7, which
    // rounds to 31.
    var warmUpDistanceMeters = 0.0
    var warmUpTimeMillis = 0L
    var warmUpCaloriesBurnt = 0.0
    var warmUpSteps = 0.0
    var coolDownDistanceMeters = 0.0
    var coolDownTimeMillis = 0L
    var coolDownCaloriesBurnt = 0.0
    var coolDownSteps = 0.0
    // Warm-up and cool-down splits are summed into single entries, the rest map one to one
    val exerciseDetails = mapIndexedNotNull { index, item ->
        val exercisePeriod = periods.getOrNull(index) ?: return@mapIndexedNotNull null
        val exercise = exercises.getOrNull(exercisePeriod.exerciseIndex) ?: return@mapIndexedNotNull null

        when (exercise.blockType) {
            BlockType.WARM_UP -> {
                warmUpDistanceMeters += item.distance
                // Split time is scaled by 1000 into the millisecond total, so splits of 60 and 30
                // give 90000.
                warmUpTimeMillis += item.time * 1000
                warmUpCaloriesBurnt += item.calories
                warmUpSteps += item.steps
                null
            }

            BlockType.COOL_DOWN -> {
                coolDownDistanceMeters += item.distance
                coolDownTimeMillis += item.time * 1000
                coolDownCaloriesBurnt += item.calories
                coolDownSteps += item.steps
                null
            }

            else -> WorkoutExerciseActivityDetail(
                index,
                exercise.id,
                exercise.name,
                item.distance,
                Millis(item.time * 1000),
                item.calories,
                item.stepsRounded,
                exercise.type,
            )
        }
    }
    // The positions Int.MIN_VALUE and Int.MAX_VALUE sort before and after every real index. A
    // missing special name becomes an empty string.
    return buildList {
        if (isExistWarmUpExercises) {
            val item = WorkoutExerciseActivityDetail(
                Int.MIN_VALUE,
                -1L,
                specialNames[-1L] ?: "",
                warmUpDistanceMeters,
                Millis(warmUpTimeMillis),
                warmUpCaloriesBurnt,
                warmUpSteps.roundToInt(),
                ExerciseType.FITNESS,
            )
            add(item)
        }
        addAll(exerciseDetails)
        if (isExistCoolDownExercises) {
            val item = WorkoutExerciseActivityDetail(
                Int.MAX_VALUE,
                -2L,
                specialNames[-2L] ?: "",
                coolDownDistanceMeters,
                Millis(coolDownTimeMillis),
                coolDownCaloriesBurnt,
                coolDownSteps.roundToInt(),
                ExerciseType.FITNESS,
            )
            add(item)
        }
    }
}

internal fun List<WorkoutExerciseActivityDetail>.filterExerciseActivityDetails(
    periods: List<ExercisePeriod>,
    activityPeriods: List<Pair<LocalDateTime, LocalDateTime>>,
): List<WorkoutExerciseActivityDetail> = filter { exerciseItem ->
    // The summed warm-up and cool-down entries are always kept
    if (exerciseItem.exerciseId == -1L || exerciseItem.exerciseId == -2L) return@filter true
    // A position outside periods drops the row.
    val period = exercisePeriodOrNull(periods, exerciseItem.position) ?: return@filter false

    // A row is kept if its period overlaps the activity periods for at least 10 seconds in total,
    // or if any of its intervals ends at LocalDateTime.MAX. For example, 9 seconds of overlap with
    // only finite ends drops the row.
    Millis(period.totalOverlapMillis(activityPeriods)).toSeconds() >= Seconds(10) ||
        period.periods.lastOrNull { (_, end) -> end == LocalDateTime.MAX } != null
}

private fun exercisePeriodOrNull(periods: List<ExercisePeriod>, position: Int): ExercisePeriod? =
    periods.getOrNull(position)
