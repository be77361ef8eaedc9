/*
 * Saves a set of personal plan goals and schedules a one-time background job that sends them once
 * the device has a network connection. The goals go to the repository first. Then, for an
 * immediate save (no random delay) of goals that are not LOCAL_ONLY, a stored counter in the prefs
 * manager goes up by one. The job runs SendPersonalPlanGoalsWorker and carries only the goals'
 * start date as input. It is enqueued under a name built from that date, using the application
 * context held by EnqueueSendPersonalPlanGoalsInteractorImpl.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import it.czerwinski.android.hilt.annotations.Bound
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import kotlin.random.nextLong
import kotlin.time.Duration.Companion.hours
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.domain.personal_plan.interactors.AddPersonalPlanGoalsInteractor
import tech.torravel.walkfit.domain_impl.personal_plan.prefs.PersonalPlanPrefsManager
import tech.torravel.walkfit.domain_impl.personal_plan.repository.PersonalPlanGoalsRepository
import tech.torravel.walkfit.domain_impl.personal_plan.workers.SendPersonalPlanGoalsWorker
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType

@Bound
class AddPersonalPlanGoalsInteractorImpl @Inject constructor(
    private val repository: PersonalPlanGoalsRepository,
    private val enqueueSendPersonalPlanGoalsInteractor: EnqueueSendPersonalPlanGoalsInteractorImpl,
    private val prefsManager: PersonalPlanPrefsManager,
) : AddPersonalPlanGoalsInteractor {

    /**
     * The job is enqueued for every goal type, including LOCAL_ONLY; the goal type only decides
     * whether the counter is bumped.
     */
    override suspend operator fun invoke(goals: PersonalPlanGoals, withRandomDelay: Boolean) {
        repository.saveGoal(goals)
        if (!withRandomDelay && goals.goalType != PersonalPlanGoalType.LOCAL_ONLY) {
            val sendStatusEnabled = prefsManager.sendStatusEnabled
            // Adds one to the stored value, so 3 becomes 4.
            val newValue = sendStatusEnabled.get() + 1
            prefsManager.sendStatusEnabled.set(newValue)
        }
        val context = enqueueSendPersonalPlanGoalsInteractor.context
        val startDateString = goals.startDate.toString()
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val inputData = workDataOf("goals_start_date" to startDateString)
        val requestBuilder = OneTimeWorkRequestBuilder<SendPersonalPlanGoalsWorker>()
            .setConstraints(constraints)
            .setInputData(inputData)
        if (withRandomDelay) {
            // Spread the sending randomly over the next two hours
            val maxDelaySeconds = 2.hours.inWholeSeconds
            // The range is inclusive, so the delay falls anywhere from 0 to 7200 seconds.
            requestBuilder.setInitialDelay(Random.nextLong(0L..maxDelaySeconds), TimeUnit.SECONDS)
        }
        // Failed runs are retried with exponential backoff, starting from one hour.
        val request = requestBuilder
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.HOURS)
            .build()
        // REPLACE means a later call for the same start date replaces any pending job queued under
        // that date's name.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "send_personal_plan_goals_%s".format(startDateString),
            ExistingWorkPolicy.REPLACE,
            request,
        )
    }
}
