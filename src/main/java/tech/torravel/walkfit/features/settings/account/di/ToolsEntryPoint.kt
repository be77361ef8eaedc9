/*
 * Hilt entry point exposing the RetenoClient from the singleton component to code that is not
 * injected through constructors.
 */
package tech.torravel.walkfit.features.settings.account.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.reteno.client.RetenoClient

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ToolsEntryPoint {

    fun getRetenoClient(): RetenoClient
}
