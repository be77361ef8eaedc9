package tech.torravel.walkfit.domain.workout.interactors.workout

/**
 * Exposed as operator invoke, so instances are called like functions.
 */
interface GetWorkoutSpecialNamesInteractor {
    /**
     * Map keyed by Int; get on a missing key returns null.
     */
    operator fun invoke(): Map<Int, String>
}
