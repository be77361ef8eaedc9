package tech.torravel.walkfit.domain_impl.workout.interactors.tracking

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.workout.interactors.tracking.IsTreadmillEnabledInteractor
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager

/**
 * Declares no members of its own, so the interface must provide them all.
 */
@Bound
internal class IsTreadmillEnabledInteractorImpl @Inject constructor(
    private val prefsManager: WorkoutPrefsManager,
) : IsTreadmillEnabledInteractor
