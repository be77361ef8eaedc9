/*
 * Deferred factory call for WorkoutController: kind 0 builds the periods manager, and any other
 * kind builds the details manager from owner.periodsManager and the other managers.
 */
package tech.torravel.walkfit.features.workout.controller

internal class WorkoutControllerInvoker(
    private val owner: WorkoutController,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke() = when (kind) {
        0 -> owner.periodsManagerFactory.create(
            owner.workoutPayloadManager,
            owner,
        )
        else -> owner.detailsManagerFactory.create(
            owner.periodsManager,
            owner,
            owner.healthDataManager,
            owner.workoutPayloadManager
        )
    }
}
