/*
 * Hilt entry point on the singleton component that hands out the RetenoClient to code Hilt cannot
 * inject directly.
 */
package tech.torravel.walkfit.features.settings.integrations.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.reteno.client.RetenoClient

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ToolsEntryPoint {
    fun getRetenoClient(): RetenoClient
}
