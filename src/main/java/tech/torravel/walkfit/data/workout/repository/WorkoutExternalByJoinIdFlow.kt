/*
 * Holds a flow of nullable workout views together with the user and image provider needed to map
 * it. Invoking it collects that flow, routing each value through WorkoutExternalByJoinIdCollector
 * into the caller's collector as a WorkoutExternal or null.
 */
package tech.torravel.walkfit.data.workout.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.workout.db.WorkoutExternalDatabaseView
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.workout.WorkoutExternal

class WorkoutExternalByJoinIdFlow(
    private val flow: Flow<WorkoutExternalDatabaseView?>,
    private val user: User,
    private val imagesConfigUrlProvider: ImagesConfigUrlProvider,
) {
    /**
     * Suspends until the stored flow completes or the caller is cancelled. Each call starts a new
     * collection, so a cold upstream runs its source again.
     */
    suspend operator fun invoke(collector: FlowCollector<WorkoutExternal?>) =
        flow.collect(
            collector = WorkoutExternalByJoinIdCollector<WorkoutExternalDatabaseView?>(
                downstream = collector,
                user = user,
                imagesConfigUrlProvider = imagesConfigUrlProvider
            )
        )
}
