/*
 * Saves each aggregated day's activity totals in the daily goals repository, then passes that
 * day's rounded step count to the streak and steps-award interactors, one day at a time.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlin.math.roundToInt
import tech.torravel.fitapps_data_manager.domain.model.AggregatedDailyActivity
import tech.torravel.walkfit.domain.history.daily_goals.interactors.UpdateDailyActivityInteractor
import tech.torravel.walkfit.domain_impl.awards.interactors.AddStepsAwardIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository
import tech.torravel.walkfit.domain_impl.streaks.interactors.UpdateDailyGoalStreakIfNeedInteractorImpl

@Bound
class UpdateDailyActivityInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository,
    private val goalStreakInteractor: UpdateDailyGoalStreakIfNeedInteractorImpl,
    private val stepsAwardInteractor: AddStepsAwardIfNeedInteractorImpl,
) : UpdateDailyActivityInteractor {

    override suspend fun update(aggregatedDailyActivity: List<AggregatedDailyActivity>) {
        // Days are processed in ascending date order, whatever order the list arrives in.
        aggregatedDailyActivity.sortedBy { it.date }.forEach {
            // This is read before updateActivity, so the award check gets the value stored before
            // this write; a missing value becomes 0.
            val oldAchieveValue = repository.getAchieveValue(it.date)
            val activity = it.summary.value
            // Calories and distance are rounded to the nearest integer, while time is truncated by
            // toInt.
            repository.updateActivity(it.date, activity.stepsRounded.value, activity.calories.roundToInt(), activity.distance.roundToInt(), activity.time.toInt())

            goalStreakInteractor.updateIfNeed(it.date, activity.stepsRounded.value)
            stepsAwardInteractor.addIfNeed(oldAchieveValue ?: 0, activity.stepsRounded.value, it.date)
        }
    }
}
