/*
 * Holds a GpsTracker as its only state and declares no methods.
 */
package tech.torravel.walkfit.domain.interactor.gps

import tech.torravel.walkfit.gps.tracker.GpsTracker

class IsGpsLocationAvailableInteractor(val gpsTracker: GpsTracker)
