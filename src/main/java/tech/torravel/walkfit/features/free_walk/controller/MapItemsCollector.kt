/*
 * Converts each emitted batch of location segments into GpsData segments and forwards it
 * downstream, keeping segment order and sizes unchanged.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.gps.models.GpsLocation
import tech.torravel.walkfit.models.history.activities.GpsData

public class MapItemsCollector(private val downstream: FlowCollector<List<List<GpsData>>>) :
    FlowCollector<List<List<GpsLocation>>> {
    override suspend fun emit(value: List<List<GpsLocation>>) {
        downstream.emit(
            value = value.map { numbers ->
                numbers.map {
                    // Only latLng and speed carry over; any other GpsLocation data is dropped.
                    GpsData(
                        gpsEntity = it.latLng,
                        speed = it.speed,
                    )
                }
            },
        )
    }
}
