/*
 * Binds a nullable workout view flow to a user and image provider. Invoking it with a collector
 * makes that collector receive mapped WorkoutExternal values through WorkoutExternalCollector for
 * as long as the flow runs.
 */
package tech.torravel.walkfit.data.workout.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.workout.db.WorkoutExternalDatabaseView
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.workout.WorkoutExternal

class WorkoutExternalFlow(
    private val flow: Flow<WorkoutExternalDatabaseView?>,
    private val user: User,
    private val imagesConfigUrlProvider: ImagesConfigUrlProvider,
) {
    /**
     * The arguments are named, so listing the provider before the user has no effect. The call
     * returns only after the upstream flow completes.
     */
    suspend operator fun invoke(
        collector: FlowCollector<WorkoutExternal?>,
    ) = flow.collect(
        collector = WorkoutExternalCollector<WorkoutExternalDatabaseView?>(
            downstream = collector,
            imagesConfigUrlProvider = imagesConfigUrlProvider,
            user = user
        )
    )
}
