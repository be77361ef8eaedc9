/*
 * Declares one suspending load call with no arguments or result.
 */
package tech.torravel.walkfit.domain.integrations.interactors.integrations

interface LoadIntegrationsInteractor {
    suspend fun load()
}
