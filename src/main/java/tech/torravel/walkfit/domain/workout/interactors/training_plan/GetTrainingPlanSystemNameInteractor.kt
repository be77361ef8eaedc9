package tech.torravel.walkfit.domain.workout.interactors.training_plan

/**
 * Offers a suspending lookup from a Long training plan id to a nullable String.
 */
interface GetTrainingPlanSystemNameInteractor {
    suspend operator fun invoke(trainingPlanId: Long): String?
}
