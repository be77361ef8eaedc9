/*
 * Uploads one stored activity, named by the id in the input data under KEY_ACTIVITY_ID, then
 * schedules follow-up daily-goal work that depends on that activity. The whole body is passed to
 * withRetry with maxAttempts = 3. After sending, the worker reads the activity once. If its steps
 * were estimated, it enqueues a daily-goals load for the activity's creation date; otherwise it
 * enqueues an intraday sync.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistoryActivityInteractor
import tech.torravel.walkfit.domain.history.activities.interactors.api.send.SendHistoryActivityInteractor
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.history.daily_goals.interactors.EnqueueLoadDailyGoalsInteractor
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.EnqueueSyncHistoryDailyGoalIntradaysInteractor
import tech.torravel.walkfit.models.other.Order

@HiltWorker
internal class SendHistoryActivityWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val sendHistoryActivityInteractor: SendHistoryActivityInteractor,
    private val getHistoryActivityInteractor: GetHistoryActivityInteractor,
    private val enqueueLoadDailyGoalsInteractor: EnqueueLoadDailyGoalsInteractor,
    private val enqueueSyncHistoryDailyGoalIntradaysInteractor: EnqueueSyncHistoryDailyGoalIntradaysInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        return withRetry(maxAttempts = 3) {
            // A missing activity id returns failure from the retry block at once, before anything
            // is sent.
            val activityId = inputData.getString(KEY_ACTIVITY_ID) ?: return@withRetry Result.failure()
            sendHistoryActivityInteractor.sendActivities(listOf(activityId))

            // first() takes only the flow's current value, and a null activity falls through to
            // the intraday-sync branch.
            val activity = getHistoryActivityInteractor.getHistoryActivity(activityId).first()
            if (activity != null && activity.isStepsEstimated) {
                // The date comes from the activity's createdAt, so the load targets the workout's
                // own day in ascending order.
                enqueueLoadDailyGoalsInteractor.enqueueLoad(
                    trigger = "workout_complete",
                    date = activity.createdAt.toLocalDate(),
                    sortOrder = Order.ASC,
                    processDailyGoals = true,
                )
            } else {
                enqueueSyncHistoryDailyGoalIntradaysInteractor.enqueueSync(SendIntradayTrigger.WORKOUT_COMPLETE)
            }

            Result.success()
        }
    }

    companion object {
        /**
         * Callers must put the activity id string under this key in the worker's input data.
         */
        const val KEY_ACTIVITY_ID = "activity_id"
    }
}
