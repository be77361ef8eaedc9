/*
 * Uploads every activity that is not yet synced. It first tries one batch call. If the batch
 * throws, it logs the error and retries each id on its own, logging each failure. After all
 * retries it rethrows the last single-item failure. If every single send succeeds, the batch error
 * is only logged.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.SendNotSyncedHistoryActivitiesInteractor
import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send.SendHistoryActivityInteractorImpl

@Bound
class SendNotSyncedHistoryActivitiesInteractorImpl @Inject internal constructor(
    private val sendHistoryActivityInteractor: SendHistoryActivityInteractorImpl,
    private val repository: HistoryActivityRepositoryImpl,
) : SendNotSyncedHistoryActivitiesInteractor {

    override suspend operator fun invoke() {
        // The ids are read once before any sending, and both the batch and the per-item retries
        // use this same list.
        val activityIds = repository.activityDao.getNotSyncedActivityIds()
        try {
            sendHistoryActivityInteractor.sendActivities(activityIds)
        } catch (ignored: Exception) {
            GlobalExceptionLogger.log(ignored)

            // Try send single items
            var lastException: Exception? = null
            // Each id gets its own try, so one failing activity does not stop the rest from being
            // sent.
            activityIds.forEach { id ->
                try {
                    sendHistoryActivityInteractor.sendActivities(listOf(id))
                } catch (ignored: Exception) {
                    lastException = ignored
                    GlobalExceptionLogger.log(ignored)
                }
            }

            // The check is reached only after every id has been tried, so the caller sees the most
            // recent per-item error.
            if (lastException != null) {
                throw lastException ?: ignored
            }
        }
    }
}
