/*
 * Contract for sending activities by a list of ids, suspending until the call returns.
 */
package tech.torravel.walkfit.domain.history.activities.interactors.api.send

interface SendHistoryActivityInteractor {
    suspend fun sendActivities(activityIds: List<String>)
}
