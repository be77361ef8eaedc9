/*
 * A Hilt-bound, injectable implementation with no dependencies or members of its own, so its
 * behaviour comes entirely from the interface's default members.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.workout.interactors.training_plan.GetNotCompletedPlanIdsWithPositionInteractor

@Bound
class GetNotCompletedPlanIdsWithPositionInteractorImpl @Inject constructor() :
    GetNotCompletedPlanIdsWithPositionInteractor
