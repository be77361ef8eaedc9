package tech.torravel.walkfit.domain_impl.history.activities.data_managers

/**
 * Sends the given local activities that are not synced yet to the server.
 */
public interface UploadHistoryDataManager {
    suspend operator fun invoke(activityIds: List<String>)
}
