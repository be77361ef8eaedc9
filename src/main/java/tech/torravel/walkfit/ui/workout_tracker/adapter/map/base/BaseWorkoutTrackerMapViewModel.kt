package tech.torravel.walkfit.ui.workout_tracker.adapter.map.base

import android.location.Location
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.domain_impl.free_walk.interactors.GetLastKnownLocationInteractorImpl
import tech.torravel.walkfit.domain_impl.free_walk.interactors.IsGpsLocationAvailableInteractorImpl

/**
 * Base view model for workout tracker map screens that use GPS location.
 */
public abstract class BaseWorkoutTrackerMapViewModel(
    private val isGpsLocationAvailableInteractor: IsGpsLocationAvailableInteractorImpl,
    private val getLastKnownLocationInteractor: GetLastKnownLocationInteractorImpl
) : BaseViewModel() {

    /**
     * Starts as an empty list, so collectors see an empty list before any location is stored; only
     * this class writes it, others read it through locations.
     */
    private val mutableLocations: MutableStateFlow<List<Location>> = MutableStateFlow(listOf())
    public val locations: StateFlow<List<Location>> = mutableLocations.asStateFlow()
}
