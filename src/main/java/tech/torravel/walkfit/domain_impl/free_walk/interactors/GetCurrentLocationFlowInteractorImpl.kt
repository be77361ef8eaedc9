/*
 * Hilt binding of GetCurrentLocationFlowInteractor that exposes the injected GpsTracker and
 * declares no overrides of its own.
 */
package tech.torravel.walkfit.domain_impl.free_walk.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.free_walk.interactors.GetCurrentLocationFlowInteractor
import tech.torravel.walkfit.gps.tracker.GpsTracker

@Bound
internal class GetCurrentLocationFlowInteractorImpl @Inject constructor(
    val gpsTracker: GpsTracker,
) : GetCurrentLocationFlowInteractor
