/*
 * Turns a flow of GPS entity lists into a flow of domain GPS points, using the same pattern as the
 * detail mapping. The outer mapDomain returns a flow whose collect collects the source through the
 * collector-level mapDomain. That collector maps each list element by element and emits the result
 * downstream. Fields are copied one to one with no unit change.
 */
package tech.torravel.walkfit.data.history.activities.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsEntity
import tech.torravel.walkfit.models.history.activities.HistoryGps

/** Maps every emitted list of GPS entities to domain GPS points. */
fun Flow<List<HistoryGpsEntity>>.mapDomain(): Flow<List<HistoryGps>> {
    return object : Flow<List<HistoryGps>> {
        override suspend fun collect(collector: FlowCollector<List<HistoryGps>>) {
            // Receiver type picks the collector overload below, not the detail one in the same
            // package.
            this@mapDomain.collect(collector.mapDomain())
        }
    }
}

/** Wraps a domain collector so it accepts entity lists and converts them before emitting. */
fun FlowCollector<List<HistoryGps>>.mapDomain(): FlowCollector<List<HistoryGpsEntity>> {
    return object : FlowCollector<List<HistoryGpsEntity>> {
        override suspend fun emit(value: List<HistoryGpsEntity>) {
            this@mapDomain.emit(
                value = value.map {
                    HistoryGps(
                        activityId = it.activityId,
                        routePosition = it.routePosition,
                        gpsPointPosition = it.gpsPointPosition,
                        latitude = it.latitude,
                        longitude = it.longitude,
                        speed = it.speed,
                    )
                }
            )
        }
    }
}
