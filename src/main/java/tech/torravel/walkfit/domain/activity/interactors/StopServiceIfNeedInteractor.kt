package tech.torravel.walkfit.domain.activity.interactors

/**
 * Stop the service
 */
interface StopServiceIfNeedInteractor {
    suspend operator fun invoke()
}
