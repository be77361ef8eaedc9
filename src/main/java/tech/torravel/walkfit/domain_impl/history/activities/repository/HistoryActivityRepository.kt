package tech.torravel.walkfit.domain_impl.history.activities.repository

/**
 * Declares no members, so implementations have nothing to override.
 */
public interface HistoryActivityRepository {

}
