/*
 * Declares a lookup returning a Flow of untyped values for one history id, in the given units.
 */
package tech.torravel.walkfit.domain.history.activities.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.core.model.Units

interface GetHistorySplitsInteractor {
    fun getSplits(historyId: String, units: Units): Flow<*>
}
