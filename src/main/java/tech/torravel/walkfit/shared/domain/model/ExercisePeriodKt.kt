/*
 * Turns a map from exercise index to time ranges into ExercisePeriod objects, ordered by each
 * one's earliest start.
 */
package tech.torravel.walkfit.shared.domain.model

import java.time.LocalDateTime

fun Map<Int, List<Pair<LocalDateTime, LocalDateTime>>>.toExercisePeriods() = map {
    ExercisePeriod(
        exerciseIndex = it.key,
        periods = it.value
    )
}.sortedBy { it.periods.minOf { it.first } }
