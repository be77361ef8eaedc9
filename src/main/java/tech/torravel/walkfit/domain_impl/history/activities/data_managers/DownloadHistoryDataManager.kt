package tech.torravel.walkfit.domain_impl.history.activities.data_managers

/**
 * Declares no members, so implementing it requires nothing.
 */
public interface DownloadHistoryDataManager
