/*
 * Raises the user's fitness level one step when they finish the final workout of the last plan in
 * their current training program. It loads the user, then takes only the first emission of the
 * program flow. It checks three conditions and acts only if all of them hold. In that case it
 * writes the new level, enqueues a MIDDLE-priority plan sync with retry, and sets the congrats
 * preference. The level update is awaited before the sync is enqueued, so the sync is requested
 * only after the level write has returned.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_core_android.data_store.setValue
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.domain.workout.interactors.training_plan.ChangeWorkoutProgramLevelInteractor
import tech.torravel.walkfit.domain.workout.interactors.training_plan.EnqueueSyncTrainingPlansWorkerInteractor
import tech.torravel.walkfit.domain.workout.model.SyncTrainingPlansRequestPriority
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.models.user.UserApiField

@Bound
class ChangeWorkoutProgramLevelInteractorImpl @Inject constructor(
    private val getUserInteractor: GetUserInteractorImpl,
    private val updateUserInteractor: UpdateUserInteractorImpl,
    private val getWorkoutProgramFlowInteractor: GetWorkoutProgramFlowInteractorImpl,
    private val syncTrainingPlansWorkerInteractor: EnqueueSyncTrainingPlansWorkerInteractor,
    private val isNeedToShowCongratsReachedLevelInteractor: IsNeedToShowCongratsReachedLevelInteractorImpl
) : ChangeWorkoutProgramLevelInteractor {

    override suspend fun changeProgramLevel(planId: Long, workoutId: Long, workoutIndex: Int) {
        val user = getUserInteractor.getUser()
        when {
            user == null -> {
                // Skip if user is not loaded
            }

            user.fitnessLevel == FitnessLevel.ADVANCED -> {
                // Skip if user already has ADVANCED level
            }

            else -> {
                val trainingPlans = getWorkoutProgramFlowInteractor().first()
                if (trainingPlans == null) {
                    // Do nothing if plans was not loaded yet
                    return
                }

                // When no plan has this id, indexOfFirst returns -1, getOrNull(-1) gives null, and
                // the method returns without changes.
                val planIndex = trainingPlans.indexOfFirst { it.plan.id == planId }
                val plansInfo = trainingPlans.getOrNull(planIndex) ?: return

                // An empty list cannot reach this line, because getOrNull already returned, so
                // lastIndex is at least 0 here.
                val isLastPlan = planIndex == trainingPlans.lastIndex
                val containsWorkout = plansInfo.workouts.any { it.id == workoutId }
                // workoutIndex is zero-based: with workoutCount 10, only index 9 counts as the
                // latest workout.
                val isLatestWorkout = workoutIndex == plansInfo.plan.workoutCount - 1

                val shouldUpdateLevel = isLastPlan && containsWorkout && isLatestWorkout
                if (shouldUpdateLevel) {
                    // If workout is latest -> need to update user level
                    val level = when (user.fitnessLevel) {
                        // A null, SEDENTARY or BEGINNER level becomes INTERMEDIATE, and every
                        // other level becomes ADVANCED. ADVANCED users were filtered out above, so
                        // in practice INTERMEDIATE becomes ADVANCED.
                        null, FitnessLevel.SEDENTARY, FitnessLevel.BEGINNER -> FitnessLevel.INTERMEDIATE
                        else -> FitnessLevel.ADVANCED
                    }
                    // The level's key is sent under FITNESS_LEVEL, not the enum name.
                    updateUserInteractor.updateUser(hashMapOf(UserApiField.FITNESS_LEVEL to level.key))

                    // Update plans after level of user was changed
                    syncTrainingPlansWorkerInteractor(
                        priority = SyncTrainingPlansRequestPriority.MIDDLE,
                        withRetry = true
                    )

                    isNeedToShowCongratsReachedLevelInteractor.prefsManager.isNeedToShowCongratsReachedLevel
                        .setValue(true)
                }
            }
        }
    }
}
