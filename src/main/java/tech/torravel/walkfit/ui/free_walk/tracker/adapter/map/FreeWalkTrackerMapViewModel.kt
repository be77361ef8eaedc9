/*
 * Provides the free-walk version of the base tracker map view model, built by Hilt. It hands the
 * GPS-availability and last-known-location interactors to the base class. It also passes the
 * free-walk GPS-enabled state, produced by invoking its interactor once at construction.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.map

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain.interactor.gps.GetLastKnownLocationInteractor
import tech.torravel.walkfit.domain.interactor.gps.IsGpsLocationAvailableInteractor
import tech.torravel.walkfit.domain.interactor.workout.gps.free_walk.IsFreeWalkGpsEnabledInteractor
import tech.torravel.walkfit.ui.workout.adapter.map.base.BaseWorkoutTrackerMapViewModel

@HiltViewModel
class FreeWalkTrackerMapViewModel @Inject constructor(
    gpsAvailableInteractor: IsGpsLocationAvailableInteractor,
    lastKnownLocationInteractor: GetLastKnownLocationInteractor,
    private val isGpsEnabledInteractor: IsFreeWalkGpsEnabledInteractor,
) : BaseWorkoutTrackerMapViewModel(
    gpsAvailableInteractor = gpsAvailableInteractor,
    lastKnownLocationInteractor = lastKnownLocationInteractor,
    isGpsEnabledState = isGpsEnabledInteractor(),
) {
    /**
     * Each read of this getter invokes the interactor again and returns the updates of that fresh
     * result.
     */
    override val gpsEnabledUpdates: Flow<Boolean>
        get() = isGpsEnabledInteractor().updates
}
