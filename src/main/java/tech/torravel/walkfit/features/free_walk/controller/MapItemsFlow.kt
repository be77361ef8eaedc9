/*
 * Wraps an upstream flow so that every collector receives location segments already converted by
 * MapItemsCollector, with conversion done separately for each collection.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.gps.models.GpsLocation
import tech.torravel.walkfit.models.history.activities.GpsData

public class MapItemsFlow(
    private val upstream: Flow<List<List<GpsLocation>>>,
) : Flow<List<List<GpsData>>> {
    override suspend fun collect(collector: FlowCollector<List<List<GpsData>>>) {
        upstream.collect(
            MapItemsCollector(collector),
        )
    }
}
