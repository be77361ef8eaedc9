/*
 * Opens the blog by sending the user to the freemium unlock flow with the BLOG trigger, using the
 * injected activity and the NavController of its nav_host_fragment.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.features.settings.blog.navigations.BlogNavigator

@Bound
class BlogNavigatorImpl @Inject constructor(
    private val activity: Activity,
    private val freemiumNavigator: FreemiumNavigator,
) : BlogNavigator {
    /**
     * Looked up only on the first openBlog call, so building this object does not require the nav
     * host view to exist yet.
     */
    private val navController: NavController by lazyNone {
        activity.findNavController(R.id.nav_host_fragment)
    }

    /**
     * Requires the injected activity to be a FragmentActivity, otherwise the cast throws.
     */
    override fun openBlog() {
        freemiumNavigator.openUnlockScreen(
            activity = activity as FragmentActivity,
            navController = navController,
            trigger = FreemiumUnlockTrigger.BLOG,
        )
    }
}
