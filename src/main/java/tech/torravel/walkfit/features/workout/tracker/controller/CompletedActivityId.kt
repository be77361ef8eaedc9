/*
 * Returns the id only when it equals the completed id, otherwise null.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

internal class CompletedActivityId {

    operator fun invoke(id: String, completedId: String): String? =
        id.takeIf { id == completedId }
}
