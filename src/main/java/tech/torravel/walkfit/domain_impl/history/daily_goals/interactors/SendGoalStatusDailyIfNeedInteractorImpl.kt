package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.supervisorScope
import tech.torravel.fitapps_core.extention.roundToDecimals
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.toLocalDateInSystemZone
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetGoalCompletionInteractor
import tech.torravel.walkfit.domain.history.daily_goals.interactors.SendGoalStatusDailyIfNeedInteractor
import tech.torravel.walkfit.domain.user.interactors.IsUserAllowedToUseAppInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.prefs.HistoryDailyGoalsPrefsManager
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetNearestPlanGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserInteractorImpl
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType
import tech.torravel.walkfit.models.user.User

/**
 * Sends "daily_goals_status" at most once per calendar day, describing the previous day's
 * progress.
 */
@Bound
class SendGoalStatusDailyIfNeedInteractorImpl @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val prefsManager: HistoryDailyGoalsPrefsManager,
    // Interactors:
    private val getUserInteractor: GetUserInteractorImpl,
    private val getNearestPlanGoalsInteractor: GetNearestPlanGoalsInteractorImpl,
    private val getProgressDailyGoalInteractor: GetProgressDailyGoalInteractorImpl,
    private val getGoalCompletionInteractor: GetGoalCompletionInteractorImpl,
    private val isUserAllowedToUseAppInteractor: IsUserAllowedToUseAppInteractor,
) : SendGoalStatusDailyIfNeedInteractor {

    /**
     * Each early return below leaves the stored date unchanged, so the check runs again on the
     * next call the same day.
     */
    override suspend fun invoke() {
        // Текущая дата
        val newDailyGoalsDate: LocalDate = LocalDate.now()

        // Было отправлено событие "daily_goals_status" сегодня
        if (prefsManager.dailyGoalsEnabled.get() == newDailyGoalsDate) {
            // The stored value is the day the event was last sent; a match means today's event
            // already went out.
            return
        }

        // Пользователь (нет пользователя - не шлём событие)
        val user: User = getUserInteractor.getUser() ?: return

        // Пользователю разрешено пользоваться приложением (иначе не шлём событие)
        val isUserAllowed: Boolean = isUserAllowedToUseAppInteractor().first()
        if (!isUserAllowed) return

        // Дата, за которую собираем данные
        val dataDate: LocalDate = newDailyGoalsDate.minusDays(1)

        // Данные за день dataDate (нет статистики - не шлём событие)
        val stats: ProgressHistoryDailyGoal =
            getProgressDailyGoalInteractor.repository.getProgressDailyGoal(dataDate) ?: return

        // supervisorScope keeps one failed child from cancelling the others, but awaiting a failed
        // Deferred still throws here, so the date is then never saved and a later call the same
        // day tries again.
        supervisorScope {
            // Дата регистрации пользователя
            val signUpDate: LocalDate = user.createdAt.toLocalDateInSystemZone()

            // Текущий день с регистрации
            val dayAfterSignUp: Deferred<Long> = async {
                // The +1 makes the sign-up day itself day 1: data from the sign-up day gives 1,
                // the next day gives 2; a user who signed up today gets 0.
                ChronoUnit.DAYS.between(signUpDate, dataDate) + 1
            }

            // Текущий день с изменения целей плана
            val setPlanDayNumber: Deferred<Long?> = async {
                // Null when the user has no startPlanDate, so "day_after_goals_manual_update" is
                // then sent as null.
                user.startPlanDate?.let { startPlanDate ->
                    ChronoUnit.DAYS.between(startPlanDate, dataDate) + 1
                }
            }

            // Количество ручных обновлений цели
            val goalsUpdateCount: Deferred<Int> = async {
                // The Int stored under sendStatusEnabled is what gets reported as
                // goals_manual_update_count.
                prefsManager.sendStatusEnabled.get()
            }

            // Ближайшие цели плана dataDate
            val plan: Deferred<PersonalPlanGoals?> = async {
                getNearestPlanGoalsInteractor.repository.getNearestPlanGoals(dataDate)
            }

            // Цель интенсивности
            val intensityLevel: Deferred<String?> = async {
                // Waits for the plan lookup, so this child finishes only after that one does.
                when (plan.await()?.goalType) {
                    PersonalPlanGoalType.RECOMMENDED -> user.intensityLevel?.key
                    // A custom plan reports "other" whatever the user's own level is; LOCAL_ONLY
                    // or no plan reports null.
                    PersonalPlanGoalType.CUSTOM -> "other"
                    else -> null
                }
            }

            // Параметры события
            val params = buildMap<String, Any?> {
                // Дата, за которую предоставлена статистика
                put("date", dataDate.toString())

                // Количество дней с момента регистрации
                put("day_after_sign_up", dayAfterSignUp.await())

                // Количество дней с момента последнего изменения цели
                put("day_after_goals_manual_update", setPlanDayNumber.await())

                // Количество изменений цели с момента регистрации
                put("goals_manual_update_count", goalsUpdateCount.await())

                // Интенсивность плана
                put("goals_intensity_level", intensityLevel.await())

                // Фактически пройдено шагов
                put("steps_fact", stats.steps)
                // Фактически потрачено калорий
                put("calories_fact", stats.calories)
                // Фактически пройденное расстояние
                put("distance_fact", stats.distance.value)
                // Фактически потрачено минут на тренировках
                put("time_fact", stats.time.inWholeMinutes)

                val goals = plan.await()
                // Goal, completion and cumulative fields appear only for a plan that exists and is
                // not LOCAL_ONLY; otherwise the event carries just the fact fields. Percentages
                // are fact / goal * 100 rounded to two decimals, e.g. 1234 of 3000 steps gives
                // 41.13.
                if (goals != null && goals.goalType != PersonalPlanGoalType.LOCAL_ONLY) {
                    // The async here runs in the supervisorScope, not in the map builder, so these
                    // children share its failure handling.
                    fun getSignUpGoalCompletion(type: GetGoalCompletionInteractor.GoalType): Deferred<Float> =
                        async { getGoalCompletionInteractor(signUpDate, type) ?: 0f }

                    // Returns null when there is no startPlanDate, which sends every
                    // after-goals-update field as null.
                    fun getStartPlanGoalCompletion(type: GetGoalCompletionInteractor.GoalType): Deferred<Float>? =
                        user.startPlanDate?.let { startPlanDate ->
                            async { getGoalCompletionInteractor(startPlanDate, type) ?: 0f }
                        }

                    // All eight lookups are started here before anything is awaited, so they run
                    // concurrently while the plain fields are filled in.
                    val deferredStepsCompletionAfterSignUp: Deferred<Float> =
                        getSignUpGoalCompletion(GetGoalCompletionInteractor.GoalType.Steps)
                    val deferredCaloriesCompletionAfterSignUp: Deferred<Float> =
                        getSignUpGoalCompletion(GetGoalCompletionInteractor.GoalType.Calories)
                    val deferredDistanceCompletionAfterSignUp: Deferred<Float> =
                        getSignUpGoalCompletion(GetGoalCompletionInteractor.GoalType.Distance)
                    val deferredTimeCompletionAfterSignUp: Deferred<Float> =
                        getSignUpGoalCompletion(GetGoalCompletionInteractor.GoalType.Time)

                    // Each of these is either null for all four types or non-null for all four,
                    // depending only on startPlanDate.
                    val deferredStepsCompletionAfterGoalsUpdate: Deferred<Float>? =
                        getStartPlanGoalCompletion(GetGoalCompletionInteractor.GoalType.Steps)
                    val deferredCaloriesCompletionAfterGoalsUpdate: Deferred<Float>? =
                        getStartPlanGoalCompletion(GetGoalCompletionInteractor.GoalType.Calories)
                    val deferredDistanceCompletionAfterGoalsUpdate: Deferred<Float>? =
                        getStartPlanGoalCompletion(GetGoalCompletionInteractor.GoalType.Distance)
                    val deferredTimeCompletionAfterGoalsUpdate: Deferred<Float>? =
                        getStartPlanGoalCompletion(GetGoalCompletionInteractor.GoalType.Time)


                    // Целевое количество шагов
                    put("steps_goal", stats.stepsGoal)
                    // Целевое количество сожжённых калорий
                    put("calories_goal", stats.caloriesGoal)
                    // Целевое расстояние
                    put("distance_goal", stats.distanceGoal.value)
                    // Целевое время тренировок в минутах
                    put("time_goal", stats.timeGoal.inWholeMinutes)

                    // Процент выполнения целевого количества шагов
                    put(
                        "steps_goal_completion_%",
                        calculateCompletionPercent(stats.steps.toDouble(), stats.stepsGoal.toDouble())
                    )
                    // Процент выполнения целевого расстояния
                    put(
                        "distance_goal_completion_%",
                        calculateCompletionPercent(stats.distance.value, stats.distanceGoal.value)
                    )
                    // Процент выполнения целевого времени тренировок
                    put(
                        "time_goal_completion_%",
                        calculateCompletionPercent(
                            stats.time.toDouble(DurationUnit.MINUTES),
                            stats.timeGoal.toDouble(DurationUnit.MINUTES)
                        )
                    )

                    // Шаговая цель достигнута
                    put("steps_goal_is_completed", if (stats.steps >= stats.stepsGoal) 1 else 0)
                    // Цель по сжиганию калорий достигнута
                    put("calories_goal_is_completed", if (stats.calories >= stats.caloriesGoal) 1 else 0)
                    // Цель по расстоянию достигнута
                    put("distance_goal_is_completed", if (stats.distance.value >= stats.distanceGoal.value) 1 else 0)
                    // Цель по времени тренировке достигнута
                    put(
                        "time_goal_is_completed",
                        if (stats.time.toDouble(DurationUnit.MINUTES) >= stats.timeGoal.toDouble(DurationUnit.MINUTES)) 1 else 0
                    )

                    // Процент выполнения целевого количества шагов с момента регистрации
                    put("steps_goal_compl_cumul_after_sign_up_%", deferredStepsCompletionAfterSignUp.await())
                    // Процент выполнения цели по сожжённым калориям с момента регистрации
                    put("calories_goal_compl_cumul_after_sign_up_%", deferredCaloriesCompletionAfterSignUp.await())
                    // Процент выполнения целевого расстояния с момента регистрации
                    put("distance_goal_compl_cumul_after_sign_up_%", deferredDistanceCompletionAfterSignUp.await())
                    // Процент выполнения цели по времени тренировок с момента регистрации
                    put("time_goal_compl_cumul_after_sign_up_%", deferredTimeCompletionAfterSignUp.await())

                    // Процент выполнения целевого количества шагов с момента последнего изменения цели
                    put("steps_goal_compl_cumul_after_goals_update_%", deferredStepsCompletionAfterGoalsUpdate?.await())
                    // Процент выполнения цели по сожжённым калориям с момента последнего изменения цели
                    put("calories_goal_compl_cumul_after_goals_update_%", deferredCaloriesCompletionAfterGoalsUpdate?.await())
                    // Процент выполнения целевого расстояния с момента последнего изменения цели
                    put("distance_goal_compl_cumul_after_goals_update_%", deferredDistanceCompletionAfterGoalsUpdate?.await())
                    // Процент выполнения цели по времени тренировок с момента последнего изменения цели
                    put("time_goal_compl_cumul_after_goals_update_%", deferredTimeCompletionAfterGoalsUpdate?.await())
                }
            }

            // Запоминаем, что событие по целям за сегодня прислали
            prefsManager.dailyGoalsEnabled.set(newDailyGoalsDate)

            // The day is recorded before tracking, so if trackEvent throws, no second attempt is
            // made for the same day.
            analyticsTracker.trackEvent("daily_goals_status", params)
        }
    }

    // Процент выполнения цели, округлённый до двух знаков
    private fun calculateCompletionPercent(fact: Double, goal: Double): Double =
        roundToDecimals(2, fact / goal * 100)

}
