/*
 * Gets the integrations navigator from the singleton Hilt component so that a composable can use
 * it.
 */
package tech.torravel.walkfit.features.settings.integrations.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_core_android.extention.componentHolder
import tech.torravel.walkfit.features.settings.integrations.navigations.IntegrationsNavigator

@Composable
fun rememberIntegrationsNavigator(): IntegrationsNavigator {
    val context = LocalContext.current
    val entryPoint = EntryPoints.get(context.componentHolder(), IntegrationsEntryPoint::class.java)
    // EntryPoints.get runs on every recomposition, but remember keeps only the first navigator it
    // returns, so later recompositions reuse that same instance.
    return remember { entryPoint.getIntegrationsNavigatorImpl() }
}
