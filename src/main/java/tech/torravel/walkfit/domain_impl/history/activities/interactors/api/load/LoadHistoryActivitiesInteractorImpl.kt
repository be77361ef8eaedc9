/*
 * Runs an incremental download of history activities. It reads the newest stored activity date and
 * hands it to the download manager as the point to load from.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDateTime
import javax.inject.Inject
import tech.torravel.fitapps_core.extention.dateFormatter
import tech.torravel.fitapps_core.extention.toIsoString
import tech.torravel.walkfit.data.history.activities.data_managers.DownloadHistoryDataManagerImpl
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.api.load.LoadHistoryActivitiesInteractor

@Bound
class LoadHistoryActivitiesInteractorImpl @Inject internal constructor(
    private val activityRepository: HistoryActivityRepositoryImpl,
    private val downloadHistoryDataManager: DownloadHistoryDataManagerImpl,
) : LoadHistoryActivitiesInteractor {

    override suspend fun invoke() {
        // The stored text is parsed with the shared dateFormatter and rewritten as an ISO string.
        // If getLatestDate returns null, the parse is skipped and null reaches loadData. Text that
        // does not match the formatter makes parse throw, which ends invoke before any download
        // starts.
        val lastDate = activityRepository.activityDao.getLatestDate()?.let { date ->
            LocalDateTime.parse(date, dateFormatter).toIsoString()
        }

        downloadHistoryDataManager.loadData(lastDate)
    }
}
