/*
 * Declares a suspending callable that starts the service chosen by ServiceType.
 */
package tech.torravel.walkfit.domain.activity.interactors

import tech.torravel.walkfit.domain.activity.model.ServiceType

/**
 * Start the service
 */
interface StartServiceIfNeedInteractor {
    suspend operator fun invoke(serviceType: ServiceType)
}
