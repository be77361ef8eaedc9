/*
 * Serves integration data from two places: a local table reached through IntegrationDao and a
 * remote API reached through IntegrationsApiService. Local writes convert each Integration to an
 * IntegrationEntity keyed by its source key, and local reads look that key up among the
 * HealthSource values. Network results are mapped to domain models but never written to the table
 * here; callers persist them through the save methods. The Fitbit calls route through a private
 * mapper that takes the selected source from the local table, not from the response.
 */
package tech.torravel.walkfit.data.integrations.repository

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.data.integrations.db.IntegrationDao
import tech.torravel.walkfit.data.integrations.db.IntegrationEntity
import tech.torravel.walkfit.data.integrations.mappers.toIntegration
import tech.torravel.walkfit.data.integrations.mappers.toIntegrationList
import tech.torravel.walkfit.data.integrations.network.IntegrationsApiService
import tech.torravel.walkfit.data.integrations.network.models.IntegrationApiModel
import tech.torravel.walkfit.data.integrations.network.models.request.SendFitbitAccessTokensRequest
import tech.torravel.walkfit.data.integrations.network.models.request.SendFitbitResultCodeRequest
import tech.torravel.walkfit.data.integrations.network.models.request.UpdateIntegrationsRequest
import tech.torravel.walkfit.domain_impl.integrations.repository.IntegrationsRepository
import tech.torravel.walkfit.models.integrations.Integration

@Bound
internal class IntegrationsRepositoryImpl @Inject constructor(
    private val dao: IntegrationDao,
    private val apiService: IntegrationsApiService
) : IntegrationsRepository {

    /** The DAO behind this repository, for callers that observe the table directly. */
    val integrationDao: IntegrationDao get() = dao

    /**
     * Returns null both when nothing is stored and when the stored key matches no HealthSource, so
     * callers can't tell these two cases apart.
     */
    override suspend fun getSelectedSource(): HealthSource? =
        dao.getSelectedSource()?.let { key -> HealthSource.values().firstOrNull { it.key == key } }

    /**
     * Each collector starts its own collection of the DAO's observable, and emission happens
     * inside this builder's coroutine. An unknown stored key is emitted as null.
     */
    override fun getSelectedSourceFlow(): Flow<HealthSource?> = flow {
        SelectedSourceFlow(dao.observeSelectedSource()).collectTo(this)
    }

    /**
     * Reads from the server only; the returned list is not stored locally.
     */
    override suspend fun loadIntegrations(): List<Integration> = apiService
        .getIntegrations()
        .toIntegrationList()

    override suspend fun saveIntegration(integration: Integration) {
        // Only the source key and the two flags are stored, so a source can be read back only
        // while its key still exists in HealthSource.
        dao.insert(
            IntegrationEntity(
                source = integration.source.key,
                connected = integration.connected,
                selected = integration.selected
            )
        )
    }

    /** Writes the integration's new state over its stored row (saveIntegration skips existing rows). */
    override suspend fun updateIntegration(integration: Integration) = dao.update(
        IntegrationEntity(
            source = integration.source.key,
            connected = integration.connected,
            selected = integration.selected
        )
    )

    override suspend fun saveIntegrations(integrations: List<Integration>) {
        // The entities keep the order of the input list and are collected into a fresh ArrayList
        // before being handed to replaceAll.
        dao.replaceAll(
            integrations.mapTo(arrayListOf()) { integration ->
                IntegrationEntity(
                    source = integration.source.key,
                    connected = integration.connected,
                    selected = integration.selected
                )
            }
        )
    }

    /**
     * Only the url field of the server's auth-flow response is returned.
     */
    override suspend fun getFitbitAuthLink(): String = apiService
        .getFitbitAuthFlow().url

    /**
     * The private mapper passes the currently stored selected source into the response mapping. If
     * that mapping yields null, requireNotNull throws IllegalArgumentException before
     * requireNotNullValue runs.
     */
    override suspend fun sendFitbitResultCode(code: String): Integration = apiService
        .sendFitbitResultCode(SendFitbitResultCodeRequest(code)).toIntegration()
        .also { it.requireNotNullValue() }

    /**
     * Goes through the same private mapper, so the returned integration's selection reflects the
     * local table as it is at call time.
     */
    override suspend fun disconnectFitbit(): Integration = apiService
        .deleteFitbitAuthFlow().toIntegration()
        .also { it.requireNotNullValue() }

    /**
     * Both tokens travel in a single request, and the response is mapped the same way as the other
     * Fitbit calls.
     */
    override suspend fun sendFitbitAccessTokens(accessToken: String, refreshToken: String): Integration = apiService
        .sendFitbitAccessTokens(SendFitbitAccessTokensRequest(accessToken, refreshToken))
        .toIntegration()
        .also { it.requireNotNullValue() }

    /**
     * Sends only the source key and returns the server's full integration list; the local table is
     * left unchanged.
     */
    override suspend fun sendSelectedSource(source: HealthSource): List<Integration> = apiService
        .updateIntegrations(UpdateIntegrationsRequest(source.key))
        .toIntegrationList()

    // region Mappers

    private suspend fun IntegrationApiModel.toIntegration(): Integration = requireNotNull(toIntegration(
        selectedSource = getSelectedSource()
    ))

    // endregion

}
