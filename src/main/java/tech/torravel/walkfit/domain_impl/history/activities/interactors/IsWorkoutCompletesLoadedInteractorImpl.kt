/*
 * A Hilt-bound implementation of IsWorkoutCompletesLoadedInteractor whose constructor is injected
 * and takes no dependencies.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.activities.interactors.IsWorkoutCompletesLoadedInteractor

@Bound
class IsWorkoutCompletesLoadedInteractorImpl @Inject constructor() :
    IsWorkoutCompletesLoadedInteractor
