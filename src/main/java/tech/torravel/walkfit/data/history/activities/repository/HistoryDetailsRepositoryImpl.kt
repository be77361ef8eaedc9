/*
 * Serves workout details from the injected detail DAO. getDetailsFlow returns the DAO's observed
 * query unchanged, with no mapDomain step applied here.
 */
package tech.torravel.walkfit.data.history.activities.repository

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.history.activities.db.detail.HistoryDetailDao
import tech.torravel.walkfit.domain_impl.history.activities.repository.HistoryDetailsRepository

/**
 * Bound makes Hilt supply this class wherever HistoryDetailsRepository is injected.
 */
@Bound
class HistoryDetailsRepositoryImpl @Inject constructor(
    private val dao: HistoryDetailDao,
) : HistoryDetailsRepository {

    /** The activity's details in step order, emitted again on every change. */
    fun getDetailsFlow(activityId: String) = dao.observeDetailsByActivityId(activityId)
}
