/*
 * Delegates lookups of workout completions within a date-time range, optionally filtered by
 * activity type, to the history activity repository.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDateTime
import javax.inject.Inject
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.GetWorkoutCompletesByTypeAndTimeRangeInteractor
import tech.torravel.walkfit.domain_impl.history.activities.repository.HistoryActivityRepository

@Bound
class GetWorkoutCompletesByTypeAndTimeRangeInteractorImpl @Inject internal constructor(
    repository: HistoryActivityRepositoryImpl,
) : GetWorkoutCompletesByTypeAndTimeRangeInteractor {

    /**
     * The constructor takes the concrete repository, but the field is typed as its interface.
     */
    private val repository: HistoryActivityRepository = repository

    /**
     * The arguments pass through unchanged.
     */
    override fun getWorkoutCompletes(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        type: WorkoutActivityType,
    ) = repository.getWorkoutCompletes(startDateTime, endDateTime, type)
}
