/*
 * Builds one analytics event summarising a day's goal progress, then records today as the last
 * date that status was sent. As an extension on SendGoalStatusDailyIfNeedInteractor, it uses that
 * class's interactors, analytics tracker and prefs manager. Deferred values started by the caller
 * supply sign-up and manual-update context, and they are awaited while a parameter map is filled.
 * When plan goals exist and are not local-only, eight cumulative completion lookups run
 * concurrently in the caller's scope and are awaited at the end. The map is sent as
 * "daily_goals_status" before the date preference is written.
 */
package tech.torravel.walkfit.domain.interactor

import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType

/**
 * The caller must start the Deferreds in a scope that outlives this call. Awaiting one that failed
 * or was cancelled throws, so no event is tracked and no date is saved. signUpDate and
 * startPlanDate are the two baselines for the cumulative percentages.
 */
internal suspend fun SendGoalStatusDailyIfNeedInteractor.sendGoalStatusDaily(
    reportDate: LocalDate,
    signUpDayDeferred: Deferred<Int?>,
    manualUpdateDayDeferred: Deferred<Int?>,
    manualUpdateCountDeferred: Deferred<Int?>,
    intensityLevelDeferred: Deferred<Any?>,
    personalPlanGoalsDeferred: Deferred<PersonalPlanGoals?>,
    coroutineScope: CoroutineScope,
    signUpDate: LocalDate,
    startPlanDate: LocalDate,
) {
    // Loaded once because both the fact entries and the goal entries read it. A null result still
    // writes every key, with each fact, goal and daily percentage derived from it set to null.
    val progressDailyGoal = getProgressDailyGoalInteractor.invoke(reportDate)

    // The Deferreds are awaited inside the builder one after another, so any that is still running
    // suspends the build at that point.
    val params = buildMap<String, Any?> {
        put("day_after_sign_up", signUpDayDeferred.await())
        put("day_after_goals_manual_update", manualUpdateDayDeferred.await())
        put("goals_manual_update_count", manualUpdateCountDeferred.await())
        put("goals_intensity_level", intensityLevelDeferred.await())
        put("steps_fact", progressDailyGoal?.steps)
        put("calories_fact", progressDailyGoal?.calories)
        // Distance is sent as Double and time as Long, the same conversions used for their goals
        // below.
        put("distance_fact", progressDailyGoal?.distance?.toDouble())
        put("time_fact", progressDailyGoal?.time?.toLong())

        // Goal metrics are only reported when the plan goals are not local-only
        val personalPlanGoals = personalPlanGoalsDeferred.await()
        if (personalPlanGoals != null && personalPlanGoals.type != PersonalPlanGoalType.LOCAL_ONLY) {
            // All eight async calls start before any await, so the lookups overlap with each other
            // and with the puts below. They run in coroutineScope rather than in a scope owned by
            // this function, so a failure reaches this function through await and also follows
            // that scope's failure rules.
            val signupStepsCompletion = coroutineScope.async {
                getCumullativeGoalCompletionPercentInteractor.invoke(
                    signUpDate = signUpDate,
                    sportType = HKSportTypes.STEPS
                )
            }
            val signupCaloriesCompletion = coroutineScope.async {
                getCumullativeGoalCompletionPercentInteractor.invoke(
                    signUpDate = signUpDate,
                    sportType = HKSportTypes.CALORIES
                )
            }
            val signupDistanceCompletion = coroutineScope.async {
                getCumullativeGoalCompletionPercentInteractor.invoke(
                    signUpDate = signUpDate,
                    sportType = HKSportTypes.DISTANCE
                )
            }
            val signupTimeCompletion = coroutineScope.async {
                getCumullativeGoalCompletionPercentInteractor.invoke(
                    signUpDate = signUpDate,
                    sportType = HKSportTypes.TIME
                )
            }

            // These are the same lookups measured from startPlanDate, which is passed through the
            // signUpDate parameter. They feed the "after_goals_update" keys.
            val startPlanStepsCompletion = coroutineScope.async {
                getCumullativeGoalCompletionPercentInteractor.invoke(
                    signUpDate = startPlanDate,
                    sportType = HKSportTypes.STEPS
                )
            }
            val startPlanCaloriesCompletion = coroutineScope.async {
                getCumullativeGoalCompletionPercentInteractor.invoke(
                    signUpDate = startPlanDate,
                    sportType = HKSportTypes.CALORIES
                )
            }
            val startPlanDistanceCompletion = coroutineScope.async {
                getCumullativeGoalCompletionPercentInteractor.invoke(
                    signUpDate = startPlanDate,
                    sportType = HKSportTypes.DISTANCE
                )
            }
            val startPlanTimeCompletion = coroutineScope.async {
                getCumullativeGoalCompletionPercentInteractor.invoke(
                    signUpDate = startPlanDate,
                    sportType = HKSportTypes.TIME
                )
            }

            // The goals use the same conversions as the facts, so each percentage and flag
            // compares like with like.
            put("steps_goal", progressDailyGoal?.stepsGoal)
            put("calories_goal", progressDailyGoal?.caloriesGoal)
            put("distance_goal", progressDailyGoal?.distanceGoal?.toDouble())
            put("time_goal", progressDailyGoal?.timeGoal?.toLong())
            put(
                "steps_goal_completion_%",
                calculatePercent(progressDailyGoal?.steps?.toDouble(), progressDailyGoal?.stepsGoal?.toDouble())
            )
            put(
                "calories_goal_completion_%",
                calculatePercent(progressDailyGoal?.calories?.toDouble(), progressDailyGoal?.caloriesGoal?.toDouble())
            )
            put(
                "distance_goal_completion_%",
                calculatePercent(progressDailyGoal?.distance?.toDouble(), progressDailyGoal?.distanceGoal?.toDouble())
            )
            put(
                "time_goal_completion_%",
                calculatePercent(progressDailyGoal?.time?.toLong()?.toDouble(), progressDailyGoal?.timeGoal?.toLong()?.toDouble())
            )
            // The flags reuse the same fact and goal pairs as the percentages. Null or zero goals
            // are handled by isGoalReached.
            put("steps_goal_is_completed", isGoalReached(progressDailyGoal?.steps?.toDouble(), progressDailyGoal?.stepsGoal?.toDouble()))
            put("calories_goal_is_completed", isGoalReached(progressDailyGoal?.calories?.toDouble(), progressDailyGoal?.caloriesGoal?.toDouble()))
            put("distance_goal_is_completed", isGoalReached(progressDailyGoal?.distance?.toDouble(), progressDailyGoal?.distanceGoal?.toDouble()))
            put("time_goal_is_completed", isGoalReached(progressDailyGoal?.time?.toLong()?.toDouble(), progressDailyGoal?.timeGoal?.toLong()?.toDouble()))
            // The awaits run in a fixed order, but the lookups already run in parallel, so the
            // total wait is about that of the slowest one.
            put("steps_goal_compl_cumul_after_sign_up_%", signupStepsCompletion.await())
            put("calories_goal_compl_cumul_after_sign_up_%", signupCaloriesCompletion.await())
            put("distance_goal_compl_cumul_after_sign_up_%", signupDistanceCompletion.await())
            put("time_goal_compl_cumul_after_sign_up_%", signupTimeCompletion.await())
            put("steps_goal_compl_cumul_after_goals_update_%", startPlanStepsCompletion.await())
            put("calories_goal_compl_cumul_after_goals_update_%", startPlanCaloriesCompletion.await())
            put("distance_goal_compl_cumul_after_goals_update_%", startPlanDistanceCompletion.await())
            put("time_goal_compl_cumul_after_goals_update_%", startPlanTimeCompletion.await())
        }
    }

    analyticsTracker.trackEvent("daily_goals_status", params)
    // LocalDate.now() is used rather than reportDate, so the stored date is the day the event was
    // sent. It is written only after trackEvent returns.
    prefsManager.lastDailyGoalsStatusDate().set(LocalDate.now())
}
