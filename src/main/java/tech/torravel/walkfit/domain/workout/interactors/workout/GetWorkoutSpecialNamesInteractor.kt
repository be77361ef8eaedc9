package tech.torravel.walkfit.domain.workout.interactors.workout

/**
 * Exposed as operator invoke, so instances are called like functions.
 */
interface GetWorkoutSpecialNamesInteractor {
    /**
     * Map keyed by exercise id; get on a missing key returns null.
     */
    operator fun invoke(): Map<Long, String>
}
