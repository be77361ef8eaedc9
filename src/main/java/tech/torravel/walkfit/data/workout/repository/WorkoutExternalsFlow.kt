/*
 * Wraps a flow of database view lists so that its collectors receive WorkoutExternal lists
 * instead. Each collection collects the upstream once through a new WorkoutExternalsCollector, so
 * conversion is lazy and is repeated for every collector. Every emission uses the same user and
 * URL provider that were captured at construction.
 */
package tech.torravel.walkfit.data.workout.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.workout.db.WorkoutExternalDatabaseView
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.workout.WorkoutExternal

class WorkoutExternalsFlow(
    private val upstream: Flow<List<WorkoutExternalDatabaseView>>,
    private val user: User,
    private val imagesConfigUrlProvider: ImagesConfigUrlProvider
) : Flow<List<WorkoutExternal>> {
    
    override suspend fun collect(collector: FlowCollector<List<WorkoutExternal>>) {
        upstream.collect(
            WorkoutExternalsCollector(
                downstream = collector,
                user = user,
                imagesConfigUrlProvider = imagesConfigUrlProvider
            )
        )
    }
    
}
