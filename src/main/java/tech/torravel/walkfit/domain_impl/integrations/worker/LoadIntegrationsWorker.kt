/*
 * A WorkManager background job, built by Hilt with assisted injection, that hands the integrations
 * load to the interactor and reports success once that load returns.
 */
package tech.torravel.walkfit.domain_impl.integrations.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.integrations.interactors.integrations.LoadIntegrationsInteractor

@HiltWorker
class LoadIntegrationsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val loadIntegrationsInteractor: LoadIntegrationsInteractor,
) : BaseCoroutineWorker(appContext, params) {

    // Retries the load up to 3 times
    override suspend fun execute(): Result = withRetry(3) {
        // If this throws, Result.success() is skipped and the failure is left to withRetry.
        loadIntegrationsInteractor.load()
        Result.success()
    }

    companion object
}
