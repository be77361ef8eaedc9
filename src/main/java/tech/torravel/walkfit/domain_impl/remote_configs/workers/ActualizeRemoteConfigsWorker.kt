/*
 * WorkManager worker created through Hilt with assisted context and parameters. Its execute
 * delegates to the remote config actualization interactor and reports success once that call
 * returns.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.remote_configs.interactor.ActualizeRemoteConfigsInteractor

@HiltWorker
class ActualizeRemoteConfigsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val actualizeRemoteConfigsInteractor: ActualizeRemoteConfigsInteractor
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        // If this call throws, Result.success() is not reached and the exception leaves execute.
        actualizeRemoteConfigsInteractor.actualizeRemoteConfigs()
        return Result.success()
    }

    companion object
}
