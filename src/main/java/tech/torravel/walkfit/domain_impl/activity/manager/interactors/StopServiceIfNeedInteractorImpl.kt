/*
 * Stops the pedometer service whenever the selected integration's source is anything other than
 * the pedometer.
 */
package tech.torravel.walkfit.domain_impl.activity.manager.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain.activity.interactors.StopServiceIfNeedInteractor
import tech.torravel.walkfit.domain.manager.PedometerServiceManagerImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationInteractorImpl

@Bound
class StopServiceIfNeedInteractorImpl @Inject constructor(
    private val getSelectedIntegrationInteractor: GetSelectedIntegrationInteractorImpl,
    private val pedometerServiceManager: PedometerServiceManagerImpl,
) : StopServiceIfNeedInteractor {

    override suspend operator fun invoke() {
        // Unlike the start interactor, a null selection is not treated as a non-pedometer source
        // here. The result of firstNotNull is used as a non-null integration.
        val selectedIntegration = getSelectedIntegrationInteractor.getSelectedIntegrationFlow().firstNotNull()

        if (selectedIntegration.source != HealthSource.PEDOMETER) {
            // This is called whatever service type is running, or if none is.
            pedometerServiceManager.stopPedometerService()
        }
    }
}
