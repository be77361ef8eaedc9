/*
 * Maps any change in periods or tick to the tracker's current distance duration, wrapped as
 * Millis.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import java.time.LocalDateTime
import tech.torravel.fitapps_core.data.units.time.Millis

/**
 * Holds the controller whose tracker supplies every result.
 */
internal class ElapsedTimeMapper(
    private val controller: FreeWalkController,
) {
    // The arguments only trigger recomputation; the value comes from the tracker.
    suspend operator fun invoke(periods: List<Pair<LocalDateTime, LocalDateTime>>, tick: Any?): Millis =
        Millis(value = controller.distancePeriodsTracker.getDistanceDuration())
}
