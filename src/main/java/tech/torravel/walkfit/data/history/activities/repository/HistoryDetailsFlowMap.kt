/*
 * Turns a flow of detail entity lists into a flow of domain workout details without any flow
 * operator. The returned flow, when collected, collects the source through a wrapping collector
 * that maps each list and passes it on. The two mapDomain overloads are told apart only by
 * receiver type. Each list is converted in full inside the source's emit call, so mapping runs
 * once per emission and keeps the source's order.
 */
package tech.torravel.walkfit.data.history.activities.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.history.activities.db.detail.HistoryWorkoutDetailEntity
import tech.torravel.walkfit.models.history.activities.HistoryWorkoutDetail
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Maps every emitted list of detail entities to domain workout details. */
fun Flow<List<HistoryWorkoutDetailEntity>>.mapDomain(): Flow<List<HistoryWorkoutDetail>> {
    return object : Flow<List<HistoryWorkoutDetail>> {
        override suspend fun collect(collector: FlowCollector<List<HistoryWorkoutDetail>>) {
            this@mapDomain.collect(collector.mapDomain())
        }
    }
}

/** Wraps a domain collector so it accepts entity lists and converts them before emitting. */
fun FlowCollector<List<HistoryWorkoutDetail>>.mapDomain(): FlowCollector<List<HistoryWorkoutDetailEntity>> {
    return object : FlowCollector<List<HistoryWorkoutDetailEntity>> {
        override suspend fun emit(value: List<HistoryWorkoutDetailEntity>) {
            this@mapDomain.emit(
                value = value.map {
                    HistoryWorkoutDetail(
                        activityId = it.activityId,
                        position = it.position,
                        exerciseId = it.exerciseId,
                        exerciseName = it.exerciseName,
                        distanceMeters = it.distanceMeters,
                        calories = it.calories,
                        steps = it.steps,
                        time = it.timeMillis.toDuration(DurationUnit.MILLISECONDS),
                        isStepsEstimated = it.isStepsEstimated,
                    )
                }
            )
        }
    }
}
