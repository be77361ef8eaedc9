/*
 * Lets code that Hilt does not inject, such as rememberIntegrationsNavigator, take the bind
 * service helper and the concrete integrations navigator from the singleton component.
 */
package tech.torravel.walkfit.features.settings.integrations.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.domain.activity.helper.BindServiceHelper
import tech.torravel.walkfit.navigation.IntegrationsNavigatorImpl

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface IntegrationsEntryPoint {
    fun getBindServiceHelper(): BindServiceHelper
    fun getIntegrationsNavigatorImpl(): IntegrationsNavigatorImpl
}
