/*
 * Routes the plan list screens to plan details, categories and profile through the activity's
 * nav_host_fragment controller, looked up once on first use and shared through the navController
 * getter. Arguments are built inline with bundleOf and literal string keys, so each key has to
 * match what its destination reads.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.workout_plan.navigation.PlanListNavigator
import tech.torravel.walkfit.models.workout.TrainingPlan

@Bound
class PlansNavigatorImpl @Inject constructor(
    internal val activity: Activity,
) : PlanListNavigator {

    private val navControllerLazy = lazyNone {
        activity
            .findNavController(R.id.nav_host_fragment)
    }

    private val navController: NavController
        get() = navControllerLazy.value

    override fun openPlanById(activityId: String) {
        // Unlike the other methods, this calls NavController.navigate directly. That call throws
        // IllegalArgumentException when the action cannot be reached from the current destination.
        navController.navigate(
            resId = R.id.action_activityListFragment_to_exercisesActivityPlanDetailsFragmentDest,
            args = bundleOf("key_activity_id" to activityId)
        )
    }

    override fun openCategoryById(activityId: String) {
        // Uses the same key_activity_id key as openPlanById, so both destinations read the id
        // under one name.
        navController.navigateIfExists(
            actionId = R.id.action_activityListFragment_to_activityCategoryFragment,
            args = bundleOf("key_activity_id" to activityId)
        )
    }

    override fun navigateBack() {
        navController.navigateIfExists(R.id.action_activityListFragment_to_profile_nav)
    }

    /**
     * The whole TrainingPlan goes into the bundle under plan. bundleOf accepts it only if the type
     * is Parcelable or Serializable and throws at runtime otherwise.
     */
    override fun openPlanDetails(plan: TrainingPlan) {
        navController.navigateIfExists(
            actionId = R.id.action_global_exercisesActivityPlanDetailsFragmentDest,
            args = bundleOf("plan" to plan)
        )
    }

    /**
     * Here the id travels under the key id, not key_activity_id.
     */
    override fun openPlanByTag(activityId: String) {
        navController.navigateIfExists(
            actionId = R.id.action_to_activityListFragment,
            args = bundleOf("id" to activityId)
        )
    }

    override fun openCategory(category: TrainingPlan.Category) {
        navController.navigateIfExists(
            R.id.action_global_plan_category
        )
    }
}
