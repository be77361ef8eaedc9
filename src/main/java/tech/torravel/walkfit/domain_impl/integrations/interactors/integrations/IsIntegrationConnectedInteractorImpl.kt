/*
 * Maps each health source to a Flow<Boolean> saying whether it counts as connected, drawing on a
 * different signal for each source: a stored flag, runtime permission and service checks, or watch
 * state. The when is an expression with no else branch, so a new HealthSource value will not
 * compile until it gets a branch here.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.integrations

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.data.integrations.repository.IntegrationsRepositoryImpl
import tech.torravel.walkfit.domain.integrations.GoogleFitClient
import tech.torravel.walkfit.domain.integrations.interactors.integrations.IsIntegrationConnectedInteractor
import tech.torravel.walkfit.domain.wear.models.WearCapability
import tech.torravel.walkfit.domain_impl.integrations.interactors.IsGooglePlayServicesAvailableInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.pedometer.IsAllPedometerRequiredPermissionsGrantedImpl
import tech.torravel.walkfit.shared.data.client.AllRequiredPermissionsGrantedDataClient
import tech.torravel.walkfit.shared.utils.WearableNodesManager

@Bound
class IsIntegrationConnectedInteractorImpl @Inject internal constructor(
    private val repository: IntegrationsRepositoryImpl,
    private val isAllPedometerRequiredPermissionsGranted: IsAllPedometerRequiredPermissionsGrantedImpl,
    private val allRequiredPermissionsGrantedDataClient: AllRequiredPermissionsGrantedDataClient.Watch,
    private val nodesManager: WearableNodesManager,
    private val googleFitClient: GoogleFitClient,
    private val isGooglePlayServicesAvailableInteractor: IsGooglePlayServicesAvailableInteractorImpl
) : IsIntegrationConnectedInteractor {

    override fun observeConnected(source: HealthSource): Flow<Boolean> {
        return when (source) {
            // These two sources read a stored connection flag from the DAO, looked up by the
            // source's key.
            HealthSource.HEALTH_KIT,
            HealthSource.FITBIT -> repository.integrationDao.observeConnected(source.key)

            // combine emits only after all three flows have emitted once, and yields true only
            // when all are true; for example, connected and permitted but Play services
            // unavailable gives false.
            HealthSource.GOOGLE_FIT -> combine(
                googleFitClient.connectionState,
                isAllPedometerRequiredPermissionsGranted.invoke(),
                isGooglePlayServicesAvailableInteractor()
            ) { connected, pedometerPermissionsGranted, googlePlayServicesAvailable ->
                connected && pedometerPermissionsGranted && googlePlayServicesAvailable
            }

            HealthSource.PEDOMETER -> isAllPedometerRequiredPermissionsGranted()

            // True when at least one permissions item is exactly true and a node with the
            // passive-health-data capability is connected; an empty permissions list gives false.
            HealthSource.HEALTH_SERVICE -> combine(
                allRequiredPermissionsGrantedDataClient.getItemsFlow(),
                nodesManager.isNodeConnectedFlow(WearCapability.SEND_PASSIVE_HEALTH_DATA_POINTS.key)
            ) { permissions, appInstalled ->
                permissions.any { it == true } && appInstalled
            }
        }
    }
}
