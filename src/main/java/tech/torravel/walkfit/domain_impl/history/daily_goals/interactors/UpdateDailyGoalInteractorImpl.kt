/*
 * Stores a day's step record, then runs the follow-up work that depends on how the step count
 * changed. The stored progress is read before the save, so each follow-up step can compare old and
 * new counts. The nearest plan goal for the date is fetched once and shared by the award and
 * analytics coroutines. Inside the supervisor scope, one failing child coroutine does not cancel
 * the others, and invoke returns only after all children finish.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import javax.inject.Inject
import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import tech.torravel.fitapps_core_android.data_store.setValue
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.history.daily_goals.interactors.UpdateDailyGoalInteractor
import tech.torravel.walkfit.domain.streaks.interactors.AddStreakRestDayIfNeedInteractor
import tech.torravel.walkfit.domain_impl.awards.interactors.AddStepsAwardIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.interactors.TryToCompleteActiveChallengesInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.prefs.HistoryDailyGoalsPrefsManager
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetNearestPlanStepsGoalInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.ShowStreakMotivationNotificationIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.UpdateDailyGoalStreakIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals.EnqueueRefreshDailyGoalsWidgetInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.streak.EnqueueRefreshStreakWidgetInteractorImpl
import tech.torravel.walkfit.models.challenges.ChallengeGoal
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal

@Bound
class UpdateDailyGoalInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository,
    private val updateDailyGoalStreakIfNeedInteractor: UpdateDailyGoalStreakIfNeedInteractorImpl,
    private val addStepsAwardIfNeedInteractor: AddStepsAwardIfNeedInteractorImpl,
    private val getNearestPlanStepsGoalInteractor: GetNearestPlanStepsGoalInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    private val tryToCompleteActiveChallengesInteractor: TryToCompleteActiveChallengesInteractorImpl,
    private val enqueueRefreshDailyGoalsWidgetInteractor: EnqueueRefreshDailyGoalsWidgetInteractorImpl,
    private val showStreakMotivationNotificationIfNeedInteractor: ShowStreakMotivationNotificationIfNeedInteractorImpl,
    private val prefsManager: HistoryDailyGoalsPrefsManager,
    private val addStreakRestDayIfNeedInteractor: AddStreakRestDayIfNeedInteractor,
    private val enqueueRefreshStreakWidgetInteractor: EnqueueRefreshStreakWidgetInteractorImpl
) : UpdateDailyGoalInteractor {
    override suspend operator fun invoke(value: HistoryDailyGoal) {
        val date = value.date
        // This must run before saveGoal, or it would read back the new value. A day with no stored
        // progress counts as 0 steps.
        val previousSteps = repository.getGoalProgress(date) ?: 0

        repository.saveGoal(value)

        // LocalDate.now() uses the system default time zone. Widget refresh, notification,
        // analytics and rest-day handling run only for today's record.
        val isGoalForToday = date == LocalDate.now()
        if (isGoalForToday) {
            enqueueRefreshDailyGoalsWidgetInteractor.enqueue()
        }

        supervisorScope {
            // This is started with async so the goal lookup runs once and both awaiting coroutines
            // reuse the result. The result is null when no plan goal is found.
            val stepsOnGoalDateDeferred = async {
                getNearestPlanStepsGoalInteractor.repository.getNearestPlanGoals(date)?.steps
            }

            launch {
                val isHandled = updateDailyGoalStreakIfNeedInteractor(
                    date = date,
                    steps = value.steps,
                    prevSteps = previousSteps,
                )
                // The streak widget is refreshed here only when the streak interactor reports that
                // it did not handle the change.
                if (!isHandled) {
                    enqueueRefreshStreakWidgetInteractor.enqueue()
                }
            }
            launch {
                tryToCompleteActiveChallengesInteractor.invoke(setOf(ChallengeGoal.Type.STEPS))
            }

            launch {
                // This suspends until the goal lookup finishes. It may pass a null goal.
                addStepsAwardIfNeedInteractor.addStepsAwardIfNeed(
                    date = date,
                    fromSteps = previousSteps,
                    toSteps = value.steps,
                    goalSteps = stepsOnGoalDateDeferred.await(),
                )
            }

            if (isGoalForToday) {
                launch {
                    showStreakMotivationNotificationIfNeedInteractor.showMotivationNotificationIfNeeded()
                }

                launch {
                    val stepsGoal = stepsOnGoalDateDeferred.await() ?: return@launch
                    // Both guards keep a missing or non-positive goal out of
                    // findProgressThreshold, where the goal is the divisor.
                    if (stepsGoal <= 0) return@launch

                    val currentSteps = value.steps

                    if (previousSteps < currentSteps) {
                        val crossedPercent = findProgressThreshold(currentSteps, stepsGoal)
                        if (crossedPercent != null) {
                            // Example with a goal of 10000: going from 4000 steps (ratio 0.4,
                            // threshold 0.25) to 8000 steps (ratio 0.8, threshold 0.75) tracks
                            // 0.75. Going from 2000 steps (no threshold, so 0f) to 2600 steps
                            // tracks 0.25. Going from 5200 to 5400 stays at 0.5, so nothing is
                            // tracked.
                            val previousPercent = findProgressThreshold(previousSteps, stepsGoal) ?: 0f
                            if (crossedPercent > previousPercent) {
                                // A whole threshold such as 1f is sent as the Int 1. Fractional
                                // thresholds stay Float values.
                                val percent: Number = if ((crossedPercent % 1) == 0f) {
                                    crossedPercent.toInt()
                                } else {
                                    crossedPercent
                                }
                                analyticsTracker.trackEventWithParams(
                                    "daily_goals_progress",
                                    "step_goal_progress" to percent
                                )
                            }
                        }
                    }

                    // This is true only for the update that crosses the goal. For example, going
                    // from 9500 to 10200 steps against a goal of 10000 qualifies, but a later
                    // update from 10200 to 11000 does not.
                    val isReachedTodayGoal = currentSteps >= stepsGoal && previousSteps < stepsGoal
                    if (isReachedTodayGoal) {
                        prefsManager.sendStrategy().setValue(date)
                    }
                }

                launch {
                    // A rest day is considered only when the day had no earlier step progress.
                    if (previousSteps == 0) {
                        addStreakRestDayIfNeedInteractor.addRestDayIfNeed()
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * setOf keeps insertion order, so iteration goes in ascending order.
         */
        val progressThresholds = setOf(0.25f, 0.5f, 0.75f, 0.9f, 1f)

        // Returns the highest threshold the steps/goal ratio has reached, or null if none
        fun findProgressThreshold(steps: Int, goal: Int): Float? {
            // The ratio can exceed 1. For example, 15000/10000 gives 1.5, which still yields 1f.
            val ratio = steps.toFloat() / goal.toFloat()
            // Because thresholds are visited in ascending order, each reached threshold replaces
            // the previous one, so the last match is the result.
            return progressThresholds.fold<Float, Float?>(initial = null) { lastMatched, threshold ->
                if (ratio >= threshold) threshold else lastMatched
            }
        }
    }
}
