/*
 * Opens the statistics screen through a global action, with no arguments, on the activity's
 * nav_host_fragment NavController. The controller is found when navigate first runs, not at
 * injection.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.navigation.findNavController
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.statistics.navigations.StatisticsNavigator

@Bound
internal class StatisticsNavigatorImpl @Inject constructor(
    internal val activity: Activity
) : StatisticsNavigator {

    private val navControllerLazy = lazyNone { activity.findNavController(R.id.nav_host_fragment) }

    override fun navigate() {
        navControllerLazy.value.navigateIfExists(
            resId = R.id.global_action_to_statistics
        )
    }
}
