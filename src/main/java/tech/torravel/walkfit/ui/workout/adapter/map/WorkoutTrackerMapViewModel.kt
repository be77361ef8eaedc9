/*
 * Hilt view model that connects the shared workout map logic to the workout GPS setting. The
 * concrete interactor's prefsManager provides the data-store value that the base class writes when
 * the user toggles GPS. The same interactor, held through its interface, provides the flow of the
 * stored setting.
 */
package tech.torravel.walkfit.ui.workout.adapter.map

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain.interactor.gps.GetLastKnownLocationInteractor
import tech.torravel.walkfit.domain.interactor.gps.IsGpsLocationAvailableInteractor
import tech.torravel.walkfit.domain.workout.interactors.tracking.IsWorkoutGpsEnabledInteractor
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsWorkoutGpsEnabledInteractorImpl
import tech.torravel.walkfit.ui.workout.adapter.map.base.BaseWorkoutTrackerMapViewModel

@HiltViewModel
class WorkoutTrackerMapViewModel @Inject constructor(
    gpsAvailableInteractor: IsGpsLocationAvailableInteractor,
    lastKnownLocationInteractor: GetLastKnownLocationInteractor,
    workoutGpsEnabledInteractor: IsWorkoutGpsEnabledInteractorImpl,
) : BaseWorkoutTrackerMapViewModel(
    gpsAvailableInteractor = gpsAvailableInteractor,
    lastKnownLocationInteractor = lastKnownLocationInteractor,
    isGpsEnabledDataStoreValue = workoutGpsEnabledInteractor.prefsManager.workoutGpsEnabled()
) {
    private val workoutGpsEnabledInteractor: IsWorkoutGpsEnabledInteractor = workoutGpsEnabledInteractor

    /**
     * Invokes the interactor and returns the updates() flow of the result, which fulfils the base
     * class's abstract source of the GPS setting.
     */
    override fun gpsEnabledUpdates(): Flow<Boolean> = workoutGpsEnabledInteractor().updates()
}
