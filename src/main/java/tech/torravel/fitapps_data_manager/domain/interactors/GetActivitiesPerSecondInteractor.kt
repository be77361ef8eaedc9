/*
 * Streams the stored per-second activity rows of the given sources, re-emitting when the activity
 * table changes.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_data_manager.data.repository.ActivityRepository
import tech.torravel.fitapps_data_manager.domain.model.ActivityPerSecond
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource

class GetActivitiesPerSecondInteractor @Inject constructor(
    private val repository: ActivityRepository,
) {
    operator fun invoke(sources: Set<ActivitySource>): Flow<List<ActivityPerSecond>> =
        ActivityPerSecondFlow(repository.database.activityDao().observeBySources(sources.map { it.name }.toSet()))
}
