/*
 * Hilt entry point through which composables get the Reteno client without constructor injection.
 */
package tech.torravel.walkfit.features.achievements.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import tech.torravel.walkfit.reteno.client.RetenoClient

@EntryPoint
@InstallIn
interface ToolsEntryPoint {
    fun retenoClient(): RetenoClient
}
