/*
 * Maps each upstream exercise to one nullable duration emission in the same order, null whenever
 * the exercise is null, is not duration based, or lacks a duration.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.isDurationBased

/**
 * Collects a flow of exercises and emits the duration in milliseconds of each one.
 * Emits null for a null exercise, for one that is not duration based and for one without a duration.
 *
 * @param flow The flow of exercises to collect.
 */
internal suspend inline fun FlowCollector<Long?>.collectExerciseDuration(
    flow: Flow<WorkoutExercise?>,
) {
    flow.collect { exercise ->
        val deltaMs = if (exercise != null && exercise.type.isDurationBased()) exercise.duration?.value else null
        // Null is emitted, not skipped, so downstream sees one value for every exercise.
        emit(deltaMs)
    }
}
