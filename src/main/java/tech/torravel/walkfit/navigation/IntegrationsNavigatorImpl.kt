/*
 * Maps integration-settings requests to NavController calls on the activity's nav_host_fragment
 * host, looked up in a lazyNone block on first use. navigateBack goes through the global profile
 * action instead of popping the back stack. The other two methods open their integration
 * destinations with no arguments, and navigateToGoogleFit reaches the same
 * goolgeFitIntegrationFragment destination as ProductTourNavigatorImpl.navigate.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.navigation.findNavController
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.settings.integrations.navigations.IntegrationsNavigator

@Bound
internal class IntegrationsNavigatorImpl @Inject constructor(
    internal val activity: Activity
) : IntegrationsNavigator {

    private val navControllerLazy = lazyNone {
        activity.findNavController(R.id.nav_host_fragment)
    }

    override fun navigateBack() {
        navControllerLazy.value.navigateIfExists(R.id.action_global_profile)
    }

    override fun navigateToGoogleFit() {
        navControllerLazy.value.navigateIfExists(R.id.goolgeFitIntegrationFragment)
    }

    override fun navigateToWear() {
        navControllerLazy.value.navigateIfExists(R.id.wearIntegrationFragment)
    }
}
