package tech.torravel.walkfit.domain.workout.interactors.training_plan

import tech.torravel.walkfit.domain.workout.model.SyncTrainingPlansRequestPriority

/**
 * Declares a suspending call that takes a SyncTrainingPlansRequestPriority and returns a Boolean
 * to its caller.
 */
interface SyncTrainingPlansInterector {
    suspend fun syncTrainingPlans(priority: SyncTrainingPlansRequestPriority): Boolean
}
