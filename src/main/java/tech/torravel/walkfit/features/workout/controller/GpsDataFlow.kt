/*
 * Exposes the location segments of the source as GpsData segments, and hands each conversion to a
 * fresh GpsDataCollector wrapping the caller's collector.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.gps.models.GpsLocation
import tech.torravel.walkfit.models.history.activities.GpsData

class GpsDataFlow(
    private val source: Flow<List<List<GpsLocation>>>,
) : Flow<List<List<GpsData>>> {

    override suspend fun collect(collector: FlowCollector<List<List<GpsData>>>) {
        source.collect(GpsDataCollector(collector))
    }
}
