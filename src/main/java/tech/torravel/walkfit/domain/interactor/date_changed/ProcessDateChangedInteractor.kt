/*
 * Reacts to a change of calendar day. It publishes today's date and re-arms the alarm for the next
 * midnight. For an authorized user only, it also enqueues background work to update the streak,
 * refresh widgets, update the current personal plan goals and send the daily goal status. Each job
 * goes to WorkManager as unique one-time work with REPLACE, so a repeated date-change event swaps
 * out any pending job of the same name instead of queuing a duplicate. The enqueue interactors are
 * used here only for their context, which obtains the WorkManager instance.
 */
package tech.torravel.walkfit.domain.interactor.date_changed

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tech.torravel.walkfit.domain.providers.CurrentLocalDateUpdater
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.EnqueueSendGoalStatusDailyInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.workers.SendGoalStatusDailyWorker
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.EnqueueUpdateCurrentPersonalPlanGoalsIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.workers.UpdatePersonalPlanGoalsIfNeedWorker
import tech.torravel.walkfit.domain_impl.streaks.interactors.EnqueueUpdateStreakAfterDateChangeInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.workers.UpdateStreakAfterDateChangeWorker
import tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.EnqueueRefreshAllWidgetsInteractorImpl

class ProcessDateChangedInteractor @Inject constructor(
    private val currentLocalDateUpdater: CurrentLocalDateUpdater,
    private val enqueueUpdateCurrentPersonalPlanGoalsIfNeedInteractor: EnqueueUpdateCurrentPersonalPlanGoalsIfNeedInteractorImpl,
    private val enqueueSendGoalStatusDailyInteractor: EnqueueSendGoalStatusDailyInteractorImpl,
    private val enqueueUpdateStreakAfterDateChangeInteractor: EnqueueUpdateStreakAfterDateChangeInteractorImpl,
    private val enqueueRefreshAllWidgetsInteractor: EnqueueRefreshAllWidgetsInteractorImpl,
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractorImpl,
    private val scheduleDateChangedAlarmInteractor: ScheduleDateChangedAlarmInteractor
) {

    suspend fun processDateChanged() {
        // The date state and the next alarm are updated before the authorization check, so both
        // advance even when the user is not authorized.
        currentLocalDateUpdater.dateState.value = LocalDate.now()
        scheduleDateChangedAlarmInteractor.scheduleAlarm()

        if (isUserAuthorizedInteractor.isUserAuthorized()) {

            // A failed streak update retries with exponential backoff starting at one hour, while
            // the plan-goals job below backs off linearly.
            val updateStreakRequest = OneTimeWorkRequestBuilder<UpdateStreakAfterDateChangeWorker>()
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.HOURS)
                .build()

            WorkManager.getInstance(enqueueUpdateStreakAfterDateChangeInteractor.context)
                .enqueueUniqueWork(
                    "update_streak_after_date_change",
                    ExistingWorkPolicy.REPLACE,
                    updateStreakRequest,
                )

            enqueueRefreshAllWidgetsInteractor.enqueueRefresh()

            val updatePlanGoalsRequest =
                OneTimeWorkRequestBuilder<UpdatePersonalPlanGoalsIfNeedWorker>()
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.HOURS)
                    .build()

            WorkManager.getInstance(enqueueUpdateCurrentPersonalPlanGoalsIfNeedInteractor.context).enqueueUniqueWork(
                "update_current_personal_plan_goals_if_need",
                ExistingWorkPolicy.REPLACE,
                updatePlanGoalsRequest
            )

            // send goal status at 1 am in user's local time
            val sendGoalStatusConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // Only the hour and minute are replaced, so the seconds carry over: a run at 00:00:30
            // targets 01:00:30 the same day, a delay of 3600 s.
            val targetTime = LocalDateTime.now().withHour(1).withMinute(0)
            val triggerDelay = Duration.between(LocalDateTime.now(), targetTime).seconds

            val sendGoalStatusBuilder = OneTimeWorkRequestBuilder<SendGoalStatusDailyWorker>()

            // After 1:00 the target lies earlier today and the delay is negative, e.g. at 14:00 it
            // is −13 h. In that case no initial delay is set, and the job runs as soon as the
            // network constraint is met.
            if (triggerDelay > 0) {
                sendGoalStatusBuilder.setInitialDelay(triggerDelay, TimeUnit.SECONDS)
            }

            WorkManager.getInstance(enqueueSendGoalStatusDailyInteractor.context).enqueueUniqueWork(
                "send_goal_status_daily",
                ExistingWorkPolicy.REPLACE,
                sendGoalStatusBuilder.setConstraints(sendGoalStatusConstraints).build()
            )
        }
    }
}
