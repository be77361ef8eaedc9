/*
 * Seeds test history: it stores one randomly chosen personal plan starting `days` days ago, then
 * builds one random daily-goal record per day from that start date through today and saves them
 * all in one batch. The per-day values are drawn relative to the plan, so each record lands
 * between zero and one and a half times the plan's target.
 */
package tech.torravel.walkfit.domain.interactor.daily_goal

import java.time.LocalDate
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.AddDailyGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.AddPersonalPlanGoalsInteractorImpl
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType

class PopulateTestDailyGoalsForPreviousDaysInteractor @Inject constructor(
    private val addPersonalPlanGoalsInteractor: AddPersonalPlanGoalsInteractorImpl,
    private val addDailyGoalsInteractor: AddDailyGoalsInteractorImpl,
) {
    suspend operator fun invoke(days: Int) {
        val firstDate = LocalDate.now().minusDays(days.toLong())
        val firstGoals = PersonalPlanGoals(
            startDate = firstDate,
            calories = (300..600).random(),
            distance = Meter((3000..8000).random().toDouble()),
            steps = (6000..12000).random(),
            time = (30..100).random().minutes,
            goalType = PersonalPlanGoalType.LOCAL_ONLY,
        )

        // LOCAL_ONLY marks the goal as made on the device; it is handed on at once, with no random
        // delay.
        addPersonalPlanGoalsInteractor(
            goals = firstGoals,
            withRandomDelay = false
        )

        buildList {
            // The range is inclusive, so days = 7 yields eight records, the last one dated today;
            // days = 0 yields only today, and a negative value yields an empty list.
            for (i in 0..days) {
                val date = firstDate.plusDays(i.toLong())
                // Each metric is uniform over 0 to 1.5 times the plan value, e.g. a steps plan of
                // 8000 gives 0..12000, so some days beat the goal and some fall short.
                val steps = (0..(firstGoals.steps * 1.5).toInt()).random()
                // Time is drawn in whole seconds: a 60-minute plan gives 0..5400 s.
                val time =
                    (0..(firstGoals.time.toDouble(DurationUnit.SECONDS) * 1.5).toInt()).random()
                        .toDuration(DurationUnit.SECONDS)
                val calories = (0..(firstGoals.calories * 1.5).toInt()).random()
                val distance = (0..(firstGoals.distance.value * 1.5).toInt()).random()
                add(
                    HistoryDailyGoal(
                        date = date,
                        steps = steps,
                        calories = calories,
                        distance = Meter(distance.toDouble()),
                        time = time
                    )
                )
            }
        }.also {
            // Saves through the repository held by the add-daily-goals interactor, with all
            // records in one call.
            addDailyGoalsInteractor.repository.saveGoals(it)
        }
    }
}
