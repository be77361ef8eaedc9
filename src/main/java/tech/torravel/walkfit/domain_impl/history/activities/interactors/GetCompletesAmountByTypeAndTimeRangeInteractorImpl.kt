/*
 * Counts the stored activities that fall in a date-time range, have a type in either given set and
 * match the completion flag, and returns the count as a live flow. Both bounds become date-time
 * strings and each enum set becomes a list of keys. The query then goes to the repository's
 * activity DAO, which does the counting itself.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_core.extention.toDateTimeString
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.GetCompletesAmountByTypeAndTimeRangeInteractor
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType

@Bound
public class GetCompletesAmountByTypeAndTimeRangeInteractorImpl @Inject internal constructor(
    internal val repository: HistoryActivityRepositoryImpl,
) : GetCompletesAmountByTypeAndTimeRangeInteractor {

    /**
     * History types fill the free walk parameter and workout types fill the workout parameter. An
     * empty set becomes an empty key list, and the query decides how that list matches.
     */
    fun getCompletesAmount(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        workoutActivityTypes: Set<WorkoutActivityType>,
        historyActivityTypes: Set<HistoryActivityType>,
        isCompleted: Boolean,
    ): Flow<Long> = repository.activityDao.getCompletesAmountFlow(
        startDateTime = startDateTime.toDateTimeString(),
        endDateTime = endDateTime.toDateTimeString(),
        freeWalkTypeAmounts = historyActivityTypes.map {
            // Only each enum value's key reaches the query, not the enum itself.
            it.key
        },
        workoutTypeAmounts = workoutActivityTypes.map {
            it.key
        },
        isCompleted = isCompleted
    )
}
