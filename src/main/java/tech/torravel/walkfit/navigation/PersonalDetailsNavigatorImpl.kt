/*
 * Gives the personal-details screen its only navigation step: back goes through the action to the
 * profile destination on the activity's nav_host_fragment controller instead of a back-stack pop.
 * The controller is looked up in a lazyNone block the first time navigateBack runs.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.navigation.findNavController
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.settings.personal_details.navigation.PersonalDetailsNavigator

@Bound
internal class PersonalDetailsNavigatorImpl @Inject constructor(
    internal val activity: Activity,
) : PersonalDetailsNavigator {

    private val navControllerLazy = lazyNone {
        activity.findNavController(R.id.nav_host_fragment)
    }

    override fun navigateBack() {
        navControllerLazy.value
            .navigateIfExists(R.id.action_personalDetailsFragment_to_profile)
    }
}
