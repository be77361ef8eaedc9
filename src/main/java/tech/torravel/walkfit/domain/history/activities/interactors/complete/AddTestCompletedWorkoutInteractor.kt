/*
 * Suspending contract called like a function with an Int count, returning nothing.
 */
package tech.torravel.walkfit.domain.history.activities.interactors.complete

@Suppress("unused")
interface AddTestCompletedWorkoutInteractor {
    suspend operator fun invoke(count: Int)
}
