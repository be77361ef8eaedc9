/*
 * Supplies a concrete, Hilt-injectable map view model that adds nothing of its own. The GPS
 * availability and last-known-location interactors are injected here and passed straight to the
 * base class, which holds them together with the shared routes flow.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.map

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tech.torravel.walkfit.domain_impl.free_walk.interactors.GetLastKnownLocationInteractorImpl
import tech.torravel.walkfit.domain_impl.free_walk.interactors.IsGpsLocationAvailableInteractorImpl
import tech.torravel.walkfit.ui.workout_tracker.adapter.map.base.BaseWorkoutTrackerMapViewModel

@HiltViewModel
internal class WorkoutTrackerMapViewModel @Inject constructor(
    isGpsLocationAvailableInteractor: IsGpsLocationAvailableInteractorImpl,
    getLastKnownLocationInteractor: GetLastKnownLocationInteractorImpl,
) : BaseWorkoutTrackerMapViewModel(isGpsLocationAvailableInteractor, getLastKnownLocationInteractor) {

}
