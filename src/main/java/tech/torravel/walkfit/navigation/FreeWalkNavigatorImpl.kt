/*
 * Handles navigation into and out of the free-walk flow through the activity's nav_host_fragment
 * controller. Forward moves to the summary, walking or home screens go through navigateIfExists
 * with bundled arguments. Back and complete first write results for the home destination with
 * setHomeResult, then call navigateUp. navController() and navControllerLazy.value read the same
 * lazily found controller.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.core_android.extensions.setHomeResult
import tech.torravel.walkfit.features.free_walk.navigation.FreeWalkNavigator
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab
import tech.torravel.walkfit.ui.workouts.model.WorkoutTabType

@Bound
class FreeWalkNavigatorImpl @Inject constructor(
    internal val activity: Activity,
) : FreeWalkNavigator {

    private val navControllerLazy = lazyNone { activity.findNavController(R.id.nav_host_fragment) }

    override fun navigateToRoute(activityId: String) {
        navController().navigateIfExists(
            id = R.id.action_freeWalk_to_walkingActivitySummaryFragment,
            args = bundleOf("key_activity_id" to activityId)
        )
    }

    override fun navigateBack() {
        // The tab result is written before navigateUp, while this destination is still the current
        // one.
        navControllerLazy.value.setHomeResult("KEY_OPEN_TAB", BottomNavigationTab.FREE_WALK)
        navControllerLazy.value.navigateUp()
    }

    override fun navigateToComplete() {
        navControllerLazy.value.setHomeResult("KEY_OPEN_WORKOUTS", WorkoutTabType.Workouts)
        // Two results, the Workouts tab and a true scroll flag, are both set before the single
        // navigateUp, so they arrive at home together.
        navControllerLazy.value.setHomeResult("KEY_SCROLL_TO_RECENT_WORKOUTS", true)
        navControllerLazy.value.navigateUp()
    }

    override fun navigateToWalk(type: FreeWalkStrategyType, goal: Int?) {
        // goal is nullable and is bundled as it is, so a null goal still puts key_goal into the
        // arguments with a null value.
        navController().navigateIfExists(
            id = R.id.action_to_walking,
            args = bundleOf("key_type" to type, "key_goal" to goal)
        )
    }

    override fun navigateToHome() {
        navController().navigateIfExists(id = R.id.action_freeWalk_to_home)
    }

    /**
     * Public accessor for the same lazy controller; the first call runs the nav_host_fragment
     * lookup if no method has done so already.
     */
    fun navController(): NavController = navControllerLazy.value
}
