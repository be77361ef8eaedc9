package tech.torravel.walkfit.domain.history.activities.interactors.api.load

@Suppress("unused")
interface EnqueueLoadHistoryActivitiesInteractor {
}
