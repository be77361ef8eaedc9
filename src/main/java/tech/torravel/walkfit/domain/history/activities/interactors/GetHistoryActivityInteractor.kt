package tech.torravel.walkfit.domain.history.activities.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.history.activities.HistoryActivity

interface GetHistoryActivityInteractor {
    /**
     * The element type is nullable, so collectors must handle null emissions for the given
     * id.
     */
    fun getHistoryActivity(id: String): Flow<HistoryActivity?>
}
