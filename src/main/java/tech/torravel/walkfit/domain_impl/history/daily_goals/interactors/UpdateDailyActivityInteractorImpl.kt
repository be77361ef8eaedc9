/*
 * Saves each aggregated day's activity totals in the daily goals repository, then passes that
 * day's rounded step count to the streak and steps-award interactors, one day at a time.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.fitapps_data_manager.domain.model.AggregatedDailyActivity
import tech.torravel.walkfit.domain.history.daily_goals.interactors.UpdateDailyActivityInteractor
import tech.torravel.walkfit.domain_impl.awards.interactors.AddStepsAwardIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository
import tech.torravel.walkfit.domain_impl.streaks.interactors.UpdateDailyGoalStreakIfNeedInteractorImpl
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal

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
            val oldAchieveValue = repository.getGoalProgress(it.date)
            val activity = it.summary
            // Calories and distance are rounded to the nearest integer; time is stored in seconds.
            repository.saveGoal(HistoryDailyGoal(it.date, activity.stepsRounded, activity.calories.roundToInt(), Meter(activity.distance.roundToInt().toDouble()), activity.time.seconds))

            goalStreakInteractor(it.date, activity.stepsRounded, oldAchieveValue ?: 0)
            stepsAwardInteractor.addStepsAwardIfNeed(it.date, oldAchieveValue ?: 0, activity.stepsRounded, null)
        }
    }
}
