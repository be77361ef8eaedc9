/*
 * A Hilt view model for the free walk tracker, built with three free-walk GPS interactors for
 * enabled state, accuracy and update frequency, and passing 0 to BaseViewModel.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.domain.interactor.workout.gps.free_walk.FreeWalkGpsAccuracyInteractor
import tech.torravel.walkfit.domain.interactor.workout.gps.free_walk.FreeWalkGpsUpdateFrequencyInteractor
import tech.torravel.walkfit.domain.interactor.workout.gps.free_walk.IsFreeWalkGpsEnabledInteractor

@HiltViewModel
class FreeWalkViewModel @Inject constructor(
    private val isFreeWalkGpsEnabledInteractor: IsFreeWalkGpsEnabledInteractor,
    private val freeWalkGpsAccuracyInteractor: FreeWalkGpsAccuracyInteractor,
    private val freeWalkGpsUpdateFrequencyInteractor: FreeWalkGpsUpdateFrequencyInteractor,
) : BaseViewModel(0) {

}
