/*
 * Builds the account settings navigation graph and picks its first screen by whether an account
 * exists. A RetenoClient is fetched through a Hilt entry point on the application context. The
 * component hands that client its nav controller once ready, and the account destinations are
 * registered in the graph builder block.
 */
package tech.torravel.walkfit.features.settings.account.ui

import android.content.Context

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import dagger.hilt.EntryPoints

import tech.torravel.fitapps_compose_material2.navigation.NavigationComponent
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.settings.account.di.ToolsEntryPoint
import tech.torravel.walkfit.features.settings.account.navigation.AccountSettingsDestinationProvider
import tech.torravel.walkfit.reteno.client.RetenoClient

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AccountSettingsNavScreen(
    hasAccount: Boolean,
    modifier: Modifier = Modifier,
) {
    val context: Context = LocalContext.current
    // The entry point lookup runs on every recomposition; only the client fetch below is
    // remembered.
    val accountSettingsToolsEntryPoint = EntryPoints.get(
        context.applicationContext,
        ToolsEntryPoint::class.java,
    )
    val retenoClient: RetenoClient = remember { accountSettingsToolsEntryPoint.getRetenoClient() }

    // When hasAccount is true the graph opens on the edit route, otherwise on the create route.
    NavigationComponent(
        startDestination = if (hasAccount) {
            AppNavRoute.Settings.Account.Edit.route
        } else {
            AppNavRoute.Settings.Account.Create.route
        },
        onNavControllerReady = { navController ->
            retenoClient.observeNavigation(navController)
        },
        modifier = modifier,
    ) {
        // Registers the account create, edit and change password destinations
        with(AccountSettingsDestinationProvider()) { provideDestinations() }
    }
}
