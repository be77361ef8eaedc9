package tech.torravel.walkfit.domain.workout.interactors.workout

/**
 * Declares no members, so any class can implement it freely.
 */
interface GetTrainingPlanWithWorkoutExternalFlowInteractor {
}
