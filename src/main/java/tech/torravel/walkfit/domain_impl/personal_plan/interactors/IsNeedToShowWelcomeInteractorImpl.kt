/*
 * Decides whether to show the welcome screen by checking personal plan goals, waiting for the
 * unique work "load_personal_plan_goals" to finish, then checking the goals again. Each goal check
 * reads only the first value the goals flow emits. The wait on the work is capped at one minute.
 * Any failure during the wait is logged and makes the answer false, so the screen is not shown.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import android.content.Context
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeout
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain.personal_plan.interactors.IsNeedToShowWelcomeInteractor
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType

/**
 * Returns true if:
 * - user hasn't activated personal plan
 * - SyncPlanWorker is finished
 * - again user hasn't activated personal plan (after sync worker finishing)
 */

@Bound
class IsNeedToShowWelcomeInteractorImpl @Inject constructor(
    private val getLastPersonalPlanGoalsFlowInteractor: GetLastPersonalPlanGoalsFlowInteractorImpl,
    @ApplicationContext private val context: Context,
) : IsNeedToShowWelcomeInteractor {
    override suspend operator fun invoke(): Boolean {
        if (hasActivatedPersonalPlan()) {
            return false
        }

        // Reached only when no plan is active; a timeout or error here returns false, not true.
        if (!isSyncPlanWorkerFinished()) {
            return false
        }

        // Reads the flow again because goals loaded by the finished work can make the earlier
        // check stale.
        return !hasActivatedPersonalPlan()
    }

    private suspend fun hasActivatedPersonalPlan(): Boolean {
        val lastGoals = getLastPersonalPlanGoalsFlowInteractor().first()

        // A null value and a LOCAL_ONLY goal type both count as not activated.
        return lastGoals != null && lastGoals.goalType != PersonalPlanGoalType.LOCAL_ONLY
    }

    private suspend fun isSyncPlanWorkerFinished(): Boolean {
        return try {
            // The map turns any list with an unfinished item into null, so firstNotNull waits for
            // a list whose items are all finished. An empty list passes at once, since all() on an
            // empty list is true.
            withTimeout(1.minutes) {
                // Waits until every unique work item has reached a finished state
                WorkManager.getInstance(context)
                    .getWorkInfosForUniqueWorkFlow("load_personal_plan_goals")
                    .map { workInfos -> workInfos.all { info -> info.state.isFinished }.takeIf { it } }
                    .firstNotNull()
            }
        } catch (exception: Exception) {
            // Also catches the timeout thrown after one minute, so that case is logged and
            // reported as not finished.
            val error = ObserveSyncPlanWorkerStatusException("Failed to observer SyncPlanWorker status", exception)
            GlobalExceptionLogger.log(error)
            false
        }
    }
}
