/*
 * Fetches one day's step total from the activity tracker API.
 */
package tech.torravel.fitapps_watch.interactors

import kotlinx.datetime.LocalDate
import tech.torravel.fitapps_watch.data.model.ActivityPeriod
import tech.torravel.fitapps_watch.data.repository.DataRepository

class GetDailyStepsInteractor(private val repository: DataRepository) {

    /**
     * Requests a DAY period and takes the first stepsByDay entry, returning null when the list is
     * empty.
     */
    suspend operator fun invoke(date: LocalDate): Int? {
        return repository.apiService
            .getActivityTrackerSteps(date, ActivityPeriod.DAY)
            .stepsByDay
            .firstOrNull()
            ?.value
    }
}
