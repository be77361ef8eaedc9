/*
 * Routes training plan screen actions into the app's navigation graph. One path opens the workout
 * preview for a chosen position, exercise id and duration; the other hands a freemium unlock
 * request to FreemiumNavigator. Both paths share one NavController that is looked up from
 * nav_host_fragment on first use, which means it is only resolved once the activity's views exist.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.walkfit.weightloss.steptracker.pedometer.R
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger
import tech.torravel.walkfit.core_android.extensions.navigateSafe
import tech.torravel.walkfit.features.workout.plan.navigation.TrainingPlanNavigator
import tech.torravel.walkfit.features.workout.preview.WorkoutPreviewFragment

@Bound
internal class TrainingPlanNavigatorImpl @Inject constructor(
    private val activity: Activity,
    private val freemiumNavigator: FreemiumNavigator
) : TrainingPlanNavigator {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this lazy relies on every caller touching it
     * from the same thread.
     */
    private val navController = lazy(LazyThreadSafetyMode.NONE) {
        activity.findNavController(R.id.nav_host_fragment)
    }

    override fun openWorkout(position: Int, planId: Long, workoutId: Long) {
        val arguments = WorkoutPreviewFragment.createArguments(
            workoutPosition = position,
            workoutId = workoutId,
            planId = planId
        )
        // navigateSafe receives the preview arguments that WorkoutPreviewFragment built itself, so
        // they match what that fragment reads.
        navController.value.navigateSafe(
            resId = R.id.action_training_plan_new_to_workout_preview,
            args = arguments,
        )
    }

    override fun openFreemiumUnlock(
        trigger: FreemiumUnlockTrigger,
        onUnlocked: () -> Unit,
    ) {
        freemiumNavigator.openUnlockScreen(
            activity = activity as FragmentActivity,
            navController = navController.value,
            trigger = trigger,
            internalPurchaseResultHandler = onUnlocked
        )
    }
}
