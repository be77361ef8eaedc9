/*
 * One day's activity cut into splits of a chosen period length, with a lazily built whole-day
 * total.
 */
package tech.torravel.fitapps_data_manager.domain.model

import java.time.LocalDate

data class AggregatedDailyActivity(
    val date: LocalDate,
    val splitPeriod: AggregationPeriod,
    val splits: List<AggregatedActivityPeriodSplit>,
) {

    /**
     * Adds each split's fields into one split, computed once: splits of 100.5 and 200 steps sum to
     * 300.5, and an empty list gives all zeros.
     */
    val summary by lazy {
        var distance = 0.0
        var calories = 0.0
        var steps = 0.0
        var time = 0L
        splits.forEach { split ->
            steps = steps.plus(split.steps)
            calories = calories.plus(split.calories)
            distance = distance.plus(split.distance)
            time = time.plus(split.time)
        }
        AggregatedActivityPeriodSplit(
            distance = distance,
            steps = steps,
            calories = calories,
            time = time,
            dateTime = ""
        )
    }

}
