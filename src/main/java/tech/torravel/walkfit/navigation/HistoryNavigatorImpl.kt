/*
 * Sends history actions to destinations in the activity's nav_host_fragment controller, passing an
 * activity id, or no arguments, to navigateIfExists. The details and workout screens take the id
 * under the key id, while the by-date screen takes it under key_activity_id.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.history.navigation.HistoryNavigator

@Bound
class HistoryNavigatorImpl @Inject constructor(
    internal val activity: Activity
) : HistoryNavigator {

    /**
     * Uses the activity's nav_host_fragment, so every id below must exist in nav_graph.
     */
    private val navControllerLazy = lazyNone { activity.findNavController(R.id.nav_host_fragment) }

    /**
     * This navigates by the fragment's destination id rather than by an action, so no options
     * defined on an action are applied to this transition.
     */
    override fun navigateToDetails(activityId: String) {
        navControllerLazy.value.navigateIfExists(
            id = R.id.activityDetailsFragment,
            args = bundleOf("id" to activityId)
        )
    }

    override fun navigateToDate(activityId: String) {
        navControllerLazy.value.navigateIfExists(
            id = R.id.action_history_to_by_date_activity_fragment,
            args = bundleOf("key_activity_id" to activityId)
        )
    }

    override fun navigateToWorkout(activityId: String) {
        navControllerLazy.value.navigateIfExists(
            id = R.id.action_history_to_workout,
            args = bundleOf("id" to activityId)
        )
    }

    override fun navigateBack() {
        // Despite its name, this does not pop the back stack; it navigates to navigationHome by id
        // like any forward move.
        navControllerLazy.value.navigateIfExists(id = R.id.navigationHome)
    }
}
