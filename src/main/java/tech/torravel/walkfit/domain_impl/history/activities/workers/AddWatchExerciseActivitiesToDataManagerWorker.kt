/*
 * Runs as a Hilt-built WorkManager job whose only task is to call the interactor that adds watch
 * exercise activities to the data manager. WorkManager supplies the context and parameters through
 * assisted injection.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain_impl.history.activities.interactors.AddWatchExerciseActivitiesToDataManagerInteractor

@HiltWorker
class AddWatchExerciseActivitiesToDataManagerWorker @AssistedInject constructor(
    private val addWatchExerciseActivitiesToDataManagerInteractor: AddWatchExerciseActivitiesToDataManagerInteractor,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        // A normal return from invoke always yields success; an exception from invoke propagates
        // out of execute and is not turned into a result here.
        addWatchExerciseActivitiesToDataManagerInteractor.invoke()
        return Result.success()
    }
}
