package tech.torravel.walkfit.domain.workout.interactors.training_plan

/**
 * An interface that declares no members, exposing nothing to callers.
 */
interface EnqueueChangeWorkoutProgramLevelInteractor {
}
