/*
 * Builds navigation options that pop the back stack to the route that is current when the options
 * are invoked.
 */
package tech.torravel.walkfit.features.auth.ui.reset

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import tech.torravel.walkfit.features.auth.ui.login.LoginLambdaDispatcher
import tech.torravel.walkfit.features.settings.account.ui.AccountSettingsDispatcher

// Pops the back stack up to the current destination; index selects the pop-up options.
class PopUpToCurrentDestination(
    private val navController: NavController,
    private val index: Int
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        when (index) {
            // Index 0 applies the dispatcher inside popUpTo's builder block, and any other index
            // passes the dispatcher as that block. If there is no current route, no pop is set.
            0 -> navController.currentDestination?.route?.let {
                builder.popUpTo(it) { LoginLambdaDispatcher(3)(this) }
            }

            else -> navController.currentDestination?.route?.let {
                builder.popUpTo(it, AccountSettingsDispatcher(10))
            }
        }
    }
}
