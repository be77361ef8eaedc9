/*
 * Ends the product tour by opening the goolgeFitIntegrationFragment destination, the same target
 * IntegrationsNavigatorImpl.navigateToGoogleFit uses. The activity's nav_host_fragment controller
 * is found on the first navigate call.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.navigation.findNavController
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.product_tour.navigator.ProductTourNavigator

@Bound
class ProductTourNavigatorImpl @Inject constructor(
    internal val activity: Activity,
) : ProductTourNavigator {

    private val navControllerLazy = lazyNone {
        activity.findNavController(R.id.nav_host_fragment)
    }

    override fun navigate() {
        navControllerLazy.value.navigateIfExists(R.id.goolgeFitIntegrationFragment)
    }
}
