package tech.torravel.walkfit.ui.workout_tracker.adapter.map.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.domain_impl.free_walk.interactors.GetLastKnownLocationInteractorImpl
import tech.torravel.walkfit.domain_impl.free_walk.interactors.IsGpsLocationAvailableInteractorImpl
import tech.torravel.walkfit.models.history.activities.GpsData

/**
 * Base view model for workout tracker map screens that use GPS location.
 */
public abstract class BaseWorkoutTrackerMapViewModel internal constructor(
    internal val isGpsLocationAvailableInteractor: IsGpsLocationAvailableInteractorImpl,
    internal val getLastKnownLocationInteractor: GetLastKnownLocationInteractorImpl
) : BaseViewModel() {

    /**
     * Starts as an empty list, so collectors see an empty list before any route is stored; the map
     * fragment writes the routes of the running workout, others read them through locations.
     */
    internal val mutableLocations: MutableStateFlow<List<List<GpsData>>> = MutableStateFlow(listOf())
    public val locations: StateFlow<List<List<GpsData>>> = mutableLocations.asStateFlow()
}
