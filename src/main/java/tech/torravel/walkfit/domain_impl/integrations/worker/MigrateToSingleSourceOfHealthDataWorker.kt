/*
 * A WorkManager background job, built by Hilt with assisted injection, that moves integrations to
 * a single source of health data. It calls the interactor and reports success once the migration
 * returns.
 */
package tech.torravel.walkfit.domain_impl.integrations.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.integrations.interactors.integrations.MigrateToSingleSourceOfHealthDataInteractor

/**
 * WorkManager supplies the Context and WorkerParameters when it creates the worker. The interactor
 * comes from the Hilt graph.
 */
@HiltWorker
class MigrateToSingleSourceOfHealthDataWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val migrateToSingleSourceOfHealthDataInteractor: MigrateToSingleSourceOfHealthDataInteractor,
) : BaseCoroutineWorker(appContext, params) {

    // Retries the migration up to 3 times
    override suspend fun execute(): Result = withRetry(3) {
        migrateToSingleSourceOfHealthDataInteractor.migrate()
        // Reached only if migrate() returns without throwing.
        Result.success()
    }

    companion object
}
