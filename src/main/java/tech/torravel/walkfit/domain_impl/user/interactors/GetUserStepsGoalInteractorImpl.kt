/*
 * Declares an injectable GetUserStepsGoalInteractor implementation with no dependencies and no
 * overridden members.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.GetUserStepsGoalInteractor

@Bound
class GetUserStepsGoalInteractorImpl @Inject constructor() : GetUserStepsGoalInteractor
