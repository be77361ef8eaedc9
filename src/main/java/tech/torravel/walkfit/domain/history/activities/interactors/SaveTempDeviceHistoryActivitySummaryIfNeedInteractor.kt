/*
 * Declares a suspending save taking a source string, a list of new activities and an untyped map
 * of source-specific data.
 */
package tech.torravel.walkfit.domain.history.activities.interactors

interface SaveTempDeviceHistoryActivitySummaryIfNeedInteractor {
    suspend fun save(
        source: String,
        newHistoryActivities: List<*>,
        sourceSpecificData: Map<*, *>,
    )
}
