/*
 * Queries goal completion for users who have a personal plan or daily goal enabled, gated by a
 * stored date. invoke stops early when that date equals today, when there is no user, or when both
 * settings are off. Otherwise it runs six extension functions from sibling files concurrently,
 * each asking getGoalCompletionInteractor about one goal type on the signup or plan-start date.
 * The private helpers turn progress and goal into a 1-or-0 flag and a two-decimal percentage; for
 * example, 7500 of 10000 gives 75.0.
 */
package tech.torravel.walkfit.domain.interactor

import androidx.room.RoomDatabase
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_core.extention.roundTo
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.core.extensions.toLocalDateInSystemZone
import tech.torravel.walkfit.data.main.prefs.PrefsManager
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetGoalCompletionInteractor
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetProgressDailyGoalInteractor
import tech.torravel.walkfit.domain.personal_plan.interactors.GetNearestPlanGoalsInteractor
import tech.torravel.walkfit.domain.user.interactors.GetUserInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetGoalCompletionInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetProgressDailyGoalInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetNearestPlanGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserInteractorImpl

class SendGoalStatusDailyIfNeedInteractor @Inject constructor(
    val analyticsTracker: AnalyticsTracker,
    val prefsManager: PrefsManager,
    getUserInteractor: GetUserInteractorImpl,
    getNearestPlanGoalsInteractor: GetNearestPlanGoalsInteractorImpl,
    getProgressDailyGoalInteractor: GetProgressDailyGoalInteractorImpl,
    getGoalCompletionInteractor: GetGoalCompletionInteractorImpl,
    val persistenceDatabase: RoomDatabase
) {
    /**
     * These are public so the extension functions in sibling files can reach them, and the Impl
     * arguments are stored under their interface types.
     */
    val getUserInteractor: GetUserInteractor = getUserInteractor
    val getNearestPlanGoalsInteractor: GetNearestPlanGoalsInteractor = getNearestPlanGoalsInteractor
    val getProgressDailyGoalInteractor: GetProgressDailyGoalInteractor = getProgressDailyGoalInteractor
    val getGoalCompletionInteractor: GetGoalCompletionInteractor = getGoalCompletionInteractor

    suspend operator fun invoke() {
        // The status is sent at most once per day
        if (prefsManager.goalStatusDailyDate.get() == LocalDate.now()) return

        // Without a user the check ends before any goal is queried.
        val user = getUserInteractor() ?: return
        // It returns only when both settings are off, so a plan that is off with the daily goal on
        // still proceeds.
        if (user.startPlanDate == null && user.stepsGoal <= 0) return

        // A failure in the launched job does not cancel this supervisor scope, which still waits
        // for the job to finish.
        supervisorScope {
            launch(CoroutineExceptionHandler { _, _ -> }) {
                val signUpDate = user.createdAt.toLocalDateInSystemZone()
                // The signup queries always run, while the plan-start ones take a nullable date
                // and return null when it is absent.
                val startPlanDate = user.startPlanDate
                // If one query throws, awaitAll rethrows it and the remaining queries are
                // cancelled along with the launched job.
                listOf(
                    async { signupStepsCompletion(signUpDate) },
                    async { signupDistanceCompletion(signUpDate) },
                    async { signupCaloriesCompletion(signUpDate) },
                    async { signupTimeCompletion(signUpDate) },
                    async { startPlanDistanceCompletion(startPlanDate) },
                    async { startPlanCaloriesCompletion(startPlanDate) },
                ).awaitAll()
            }
        }
    }

    /** Returns 1 when the progress has reached the goal, 0 otherwise. */
    private fun isGoalCompleted(progress: Double?, goal: Double?): Int =
        if (progress != null && goal != null && progress >= goal) 1 else 0

    /** Progress as a percentage of the goal, rounded to two decimals; null without a goal. */
    private fun getCompletionPercent(progress: Double?, goal: Double?): Double? =
        goal?.let { ((progress ?: 0.0) / it * 100).roundTo(2) }
}
