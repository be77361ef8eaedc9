package tech.torravel.walkfit.domain.history.activities.interactors.api.send

import tech.torravel.walkfit.models.history.activities.HistoryActivityRecord

interface SendHistoryActivityInteractor {
    /**
     * The whole batch goes in one call; the signature puts no bound on list size.
     */
    suspend fun sendActivities(activities: List<HistoryActivityRecord>)
}
