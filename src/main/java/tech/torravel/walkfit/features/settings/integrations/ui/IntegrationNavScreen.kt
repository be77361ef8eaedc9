/*
 * Builds the integrations navigation graph. The requested start screen becomes a route, and a
 * navigation host is drawn in a sheet shape rounded only at the top, with its destinations
 * supplied by IntegrationsDestinationProvider. Once the host has created its nav controller, that
 * controller is handed to the client obtained through a Hilt entry point. The JvmName puts this
 * file's top-level function on the JVM class IntegrationNavFragmentKt.
 */
@file:JvmName("IntegrationNavFragmentKt")

package tech.torravel.walkfit.features.settings.integrations.ui

import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_compose_material2.navigation.NavigationComponent
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.settings.integrations.di.ToolsEntryPoint
import tech.torravel.walkfit.features.settings.integrations.navigations.IntegrationStartScreen
import tech.torravel.walkfit.features.settings.integrations.navigations.IntegrationsDestinationProvider

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IntegrationNavScreen(
    startScreen: IntegrationStartScreen,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val entryPoint = EntryPoints.get(
        context.applicationContext,
        ToolsEntryPoint::class.java,
    )
    // The entry point is looked up again on each recomposition, but remember keeps the first
    // client for as long as this composable stays composed.
    val client = remember { entryPoint.getRetenoClient() }

    // This when is an expression with no else, so a new IntegrationStartScreen value will not
    // compile until it is given a route here.
    val actualStartRoute = when (startScreen) {
        IntegrationStartScreen.Default -> AppNavRoute.Settings.Integrations.List.route
        IntegrationStartScreen.FitbitConnect -> AppNavRoute.Settings.Integrations.Fitbit.route
    }

    // Squaring the bottom corners leaves only the top of the sheet shape rounded.
    NavigationComponent(
        startDestination = actualStartRoute,
        modifier = modifier,
        shape = MaterialTheme.shapes.medium.copy(
            bottomStart = ZeroCornerSize,
            bottomEnd = ZeroCornerSize,
        ),
        onNavControllerReady = { navController -> client.observeNavigation(navController) },
    ) {
        with(IntegrationsDestinationProvider()) { provideDestinations() }
    }
}
