/*
 * Hilt entry point in the singleton component, exposing RetenoClient to code Hilt does not inject.
 */
package tech.torravel.walkfit.features.reminder.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.reteno.client.RetenoClient

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ToolsEntryPoint {
    fun getRetenoClient(): RetenoClient
}
