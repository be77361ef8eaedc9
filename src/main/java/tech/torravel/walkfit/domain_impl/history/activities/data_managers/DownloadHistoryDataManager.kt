package tech.torravel.walkfit.domain_impl.history.activities.data_managers

/**
 * Downloads the user's activities from the server into local storage: those after fromDate, or
 * all of them when it is null.
 */
public interface DownloadHistoryDataManager {
    suspend fun loadData(fromDate: String?)
}
