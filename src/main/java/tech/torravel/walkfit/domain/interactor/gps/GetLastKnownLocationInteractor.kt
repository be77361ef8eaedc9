/*
 * Holds a GpsTracker as its only state and declares no methods.
 */
package tech.torravel.walkfit.domain.interactor.gps

import javax.inject.Inject
import tech.torravel.walkfit.gps.tracker.GpsTracker

class GetLastKnownLocationInteractor @Inject constructor(
    private val gpsTracker: GpsTracker,
)
