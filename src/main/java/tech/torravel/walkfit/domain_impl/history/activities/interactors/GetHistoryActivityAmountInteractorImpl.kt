/*
 * Forwards the DAO's live count of stored activities as a Flow of Long, with no filtering or
 * mapping.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistoryActivityAmountInteractor

@Bound
public class GetHistoryActivityAmountInteractorImpl @Inject internal constructor(
    internal val repository: HistoryActivityRepositoryImpl
) : GetHistoryActivityAmountInteractor {

    /**
     * Callers receive the DAO's flow itself, so a new count arrives each time the DAO emits.
     */
    fun getActivityAmountFlow(): Flow<Long> {
        return repository.activityDao.getActivityAmountFlow()
    }
}
