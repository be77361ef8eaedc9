/*
 * A fragment hosts the goal-achievement screen and passes it the steps goal read from its
 * arguments bundle.
 */
package tech.torravel.walkfit.features.achievements.ui.goal_achievement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoalAchievementFragment : Hilt_GoalAchievementFragment() {

    companion object {
        /**
         * Callers must put the goal under this key as an Int.
         */
        const val KEY_STEPS_GOAL = "steps_goal"
    }

    @Composable
    override fun Content() {
        // The argument is read only once per composition. requireArguments throws if the fragment
        // has no arguments bundle, and a missing key yields 0.
        val stepsGoal = remember { requireArguments().getInt(KEY_STEPS_GOAL) }
        GoalAchievementScreen(stepsGoal = stepsGoal)
    }
}
