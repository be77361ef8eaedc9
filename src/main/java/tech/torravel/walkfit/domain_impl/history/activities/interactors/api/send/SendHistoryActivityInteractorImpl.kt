/*
 * Uploads the given history activities, then reloads the history list, with both steps on the IO
 * dispatcher.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send

import it.czerwinski.android.hilt.annotations.Bound
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.data.history.activities.data_managers.UploadHistoryDataManagerImpl
import tech.torravel.walkfit.domain.history.activities.interactors.api.send.SendHistoryActivityInteractor
import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load.LoadHistoryActivitiesInteractorImpl
import javax.inject.Inject

@Bound
class SendHistoryActivityInteractorImpl @Inject constructor(
    private val uploadHistoryDataManager: UploadHistoryDataManagerImpl,
    private val loadHistoryActivitiesInteractor: LoadHistoryActivitiesInteractorImpl,
) : SendHistoryActivityInteractor {
    override suspend fun sendActivities(activityIds: List<String>) {
        // The two calls run one after the other in one IO context. If the upload throws, the
        // reload is skipped and the exception reaches the caller of sendActivities.
        withContext(Dispatchers.IO) {
            uploadHistoryDataManager(activityIds)
            // The upload deletes the sent rows; they come back from the server as synced ones.
            loadHistoryActivitiesInteractor()
        }
    }
}
