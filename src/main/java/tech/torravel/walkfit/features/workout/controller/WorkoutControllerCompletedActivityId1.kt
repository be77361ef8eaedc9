/*
 * Returns the current id only when it matches the target, else null.
 */
package tech.torravel.walkfit.features.workout.controller

private class WorkoutControllerCompletedActivityId1 {

    suspend operator fun invoke(currentId: String?, targetId: String?): String? {
        return if (currentId == targetId) currentId else null
    }
}
