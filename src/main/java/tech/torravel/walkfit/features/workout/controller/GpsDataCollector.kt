/*
 * Converts nested location lists into nested GpsData lists that keep only latLng and speed;
 * GpsDataFlow wraps each collector with it.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.gps.models.GpsLocation
import tech.torravel.walkfit.models.history.activities.GpsData

class GpsDataCollector(
    private val downstream: FlowCollector<List<List<GpsData>>>,
) : FlowCollector<List<List<GpsLocation>>> {

    override suspend fun emit(value: List<List<GpsLocation>>) {
        // Order and sizes of both the outer and inner lists are kept, so an empty segment stays
        // empty.
        val emittedValue = value.map { gpsLines ->
            gpsLines.map { gps ->
                GpsData(
                    latLng = gps.latLng,
                    speed = gps.speed,
                )
            }
        }

        downstream.emit(emittedValue)
    }
}
