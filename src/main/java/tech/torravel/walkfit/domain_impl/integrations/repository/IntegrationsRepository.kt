/*
 * Declares suspend operations to load, save and update integrations, plus the Fitbit link, code,
 * token and disconnect steps. The selected health source is offered both as a single nullable read
 * and as a Flow.
 */
package tech.torravel.walkfit.domain_impl.integrations.repository

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.models.integrations.Integration

/**
 * The user's health-data integrations: the local table and the backend calls behind them.
 */
interface IntegrationsRepository {
    /**
     * Callers must handle a null result, both here and in the values emitted by
     * getSelectedSourceFlow.
     */
    suspend fun getSelectedSource(): HealthSource?

    fun getSelectedSourceFlow(): Flow<HealthSource?>

    suspend fun loadIntegrations(): List<Integration>

    suspend fun saveIntegration(integration: Integration)

    suspend fun updateIntegration(integration: Integration)

    suspend fun saveIntegrations(integrations: List<Integration>)

    suspend fun getFitbitAuthLink(): String

    suspend fun sendFitbitResultCode(code: String): Integration

    suspend fun disconnectFitbit(): Integration

    suspend fun sendFitbitAccessTokens(accessToken: String, refreshToken: String): Integration

    suspend fun sendSelectedSource(source: HealthSource): List<Integration>
}
