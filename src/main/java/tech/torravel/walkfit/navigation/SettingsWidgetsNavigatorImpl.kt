/*
 * Handles navigation for the settings widgets feature on the activity's nav_host_fragment
 * NavController, which is looked up on first use rather than when the class is injected.
 * openFeatureTour either returns from the tour when it is already the current screen or opens it
 * in place of the current destination.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.settings.widgets.navigator.SettingsWidgetsNavigator

@Bound
internal class SettingsWidgetsNavigatorImpl @Inject constructor(
    internal val activity: Activity,
) : SettingsWidgetsNavigator {

    private val navControllerLazy = lazyNone { activity.findNavController(R.id.nav_host_fragment) }

    /**
     * Goes through the global onboarding action.
     */
    override fun openWidgetSettings() {
        navControllerLazy.value.navigateIfExists(
            resId = R.id.global_action_to_onboarding,
        )
    }

    override fun openFeatureTour() {
        // Null when the back stack is empty, which never matches the tour id, so the tour is then
        // opened.
        val featureTourScreenKey = navControllerLazy.value.currentBackStackEntry
            ?.destination
            ?.id
        // Already on the feature tour screen: just go back instead of opening it again
        if (featureTourScreenKey == R.id.videoFeatureTourSettingsFragment) {
            navigateBack()
            return
        }
        navControllerLazy.value.navigateIfExists(
            resId = R.id.global_action_to_video_feature_tour_settings,
            navOptions = navOptions {
                // launchSingleTop prevents a second tour copy on top of an existing one.
                launchSingleTop = true
                navControllerLazy.value.currentDestination?.let {
                    // Popping the current destination inclusively removes the screen that opened
                    // the tour, so going back from the tour lands on the entry below it.
                    popUpTo(it.id) { inclusive = true }
                }
            }
        )
    }

    override fun navigateBack() {
        navControllerLazy.value.navigateUp()
    }
}
