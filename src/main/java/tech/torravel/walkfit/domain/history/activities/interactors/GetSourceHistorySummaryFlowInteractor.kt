/*
 * Declares a non-suspending lookup returning a Flow of untyped values for one source string.
 */
package tech.torravel.walkfit.domain.history.activities.interactors

import kotlinx.coroutines.flow.Flow

interface GetSourceHistorySummaryFlowInteractor {
    fun getSourceHistorySummaryFlow(source: String): Flow<*>
}
