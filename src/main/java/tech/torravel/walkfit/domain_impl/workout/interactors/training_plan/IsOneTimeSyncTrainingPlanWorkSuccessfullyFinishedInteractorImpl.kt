/*
 * Exposes, as a Flow of Boolean, whether the unique WorkManager work "sync_training_plans" has
 * finished successfully. It watches every work info registered under that name.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.domain.workout.interactors.training_plan.IsOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractor

@Bound
class IsOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : IsOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractor {

    /**
     * If any work info is not yet finished, the list is dropped and false is emitted. An empty
     * list passes all(), but firstOrNull then gives null, so the result is also false.
     */
    override operator fun invoke(): Flow<Boolean> =
        WorkManager.getInstance(context).getWorkInfosForUniqueWorkFlow("sync_training_plans")
            .map {
                // Check only the finished result
                val finishedResult = if (it.all { it.state.isFinished }) it else null

                // Take the first work info
                val workInfo = finishedResult?.firstOrNull()
                // Only the first entry's state decides the result, and only SUCCEEDED counts. For
                // example, [SUCCEEDED] gives true, while [FAILED] or [SUCCEEDED, RUNNING] give
                // false.
                workInfo?.state == WorkInfo.State.SUCCEEDED
            }
}
