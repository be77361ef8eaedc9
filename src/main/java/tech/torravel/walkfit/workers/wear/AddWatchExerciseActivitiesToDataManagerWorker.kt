package tech.torravel.walkfit.workers.wear

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain_impl.history.activities.interactors.AddWatchExerciseActivitiesToDataManagerInteractor

class AddWatchExerciseActivitiesToDataManagerWorker(
    private val addWatchExerciseActivitiesToDataManagerInteractor:
        AddWatchExerciseActivitiesToDataManagerInteractor,
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        // An exception from the interactor escapes doWork, and WorkManager records it as failure, not retry.
        addWatchExerciseActivitiesToDataManagerInteractor()
        return Result.success()
    }
}
