/*
 * Turns a changing list of time periods into a live flow of activity rows from the chosen sources.
 * invoke restarts the work for each new period list. getActivitiesForPeriods opens one DAO query
 * flow per period, merges their latest results and drops rows later than the current moment.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_core.extention.toDateTimeString
import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityLocaltimeDatabaseView
import tech.torravel.fitapps_data_manager.data.repository.ActivityRepository
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource

class GetActivitiesFlowForPeriodsInteractor @Inject constructor(
    private val activityRepository: ActivityRepository,
) {

    /**
     * flatMapLatest cancels the queries for the previous period list as soon as a new list
     * arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        periodsFlow: Flow<List<Pair<LocalDateTime, LocalDateTime>>>,
        sources: Set<ActivitySource>,
    ): Flow<List<ActivityLocaltimeDatabaseView>> = periodsFlow.flatMapLatest { periods ->
        getActivitiesForPeriods(periods, sources)
    }

    private fun getActivitiesForPeriods(
        periods: List<Pair<LocalDateTime, LocalDateTime>>,
        sources: Set<ActivitySource>,
    ): Flow<List<ActivityLocaltimeDatabaseView>> {
        // With no periods there is nothing to combine, so a single empty list is emitted instead.
        if (periods.isEmpty()) return flow { emit(emptyList()) }

        // The DAO filters by source name strings, so the enum values are mapped to their names.
        val sourceNames = sources.map { it.name }.toSet()
        val transformed = periods.map { (from, to) ->
            with(activityRepository.database.activityDao()) {
                // LocalDateTime.MAX marks a period without an upper bound
                if (to == LocalDateTime.MAX) {
                    getActivitiesFrom(from.toDateTimeString(), sourceNames)
                } else {
                    observeActivities(sourceNames, from.toDateTimeString(), to.toDateTimeString())
                }
            }
        }

        // combine emits only after every period flow has emitted once, then again on any change;
        // distinct drops rows matched by two overlapping periods.
        return combine(transformed) { lists -> lists.toList().flatten().distinct() }
            .map { activities ->
                // Drop activities that lie in the future
                val now = LocalDateTime.now().toDateTimeString()
                // now is read on each emission, so a row with a future time stays hidden until
                // some query emits again after that time.
                activities.filter { it.dateTime <= now }
            }
            .flowOn(Dispatchers.Default)
    }

}
