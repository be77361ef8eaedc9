/*
 * Turns each main effect into a navigation step, taken only once the activity reports navigation
 * ready. For every effect except OpenStartScreen, it also waits for a destination change before
 * branching. Several effects go straight to a destination with navigateIfExists. The free-walk and
 * challenges effects first wait until home is on the back stack, pop back to it and pass a result
 * to it. OpenRateUs waits for home and then opens a sheet, while OpenStartScreen leaves this
 * activity's task.
 */
package tech.torravel.walkfit.ui.main

import android.content.Intent
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.awaitDestinationChange
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.core_android.extensions.setHomeResult
import tech.torravel.walkfit.features.challenges.ui.preview.ChallengePreviewFragment
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab
import tech.torravel.walkfit.ui.main.models.MainEffect
import tech.torravel.walkfit.ui.main.models.MainEffect.OpenAchievements
import tech.torravel.walkfit.ui.main.models.MainEffect.OpenChallenge
import tech.torravel.walkfit.ui.main.models.MainEffect.OpenChallenges
import tech.torravel.walkfit.ui.main.models.MainEffect.OpenFreeWalk
import tech.torravel.walkfit.ui.main.models.MainEffect.OpenIntegrations
import tech.torravel.walkfit.ui.main.models.MainEffect.OpenRateUs
import tech.torravel.walkfit.ui.main.models.MainEffect.OpenReminders
import tech.torravel.walkfit.ui.main.models.MainEffect.OpenStartScreen
import tech.torravel.walkfit.ui.main.models.MainEffect.OpenWorkoutProgram
import tech.torravel.walkfit.ui.start.StartActivity
import tech.torravel.walkfit.ui.workouts.model.WorkoutTabType

/**
 * Holds the activity to reach its nav host, rate-us navigator and startActivity; the flow runs
 * each emit to completion before it delivers the next effect.
 */
class MainEffectCollector(private val activity: MainActivity) : FlowCollector<MainEffect> {
    override suspend fun emit(value: MainEffect) {
        // Throws if the collecting coroutine was cancelled, so no navigation starts for a scope
        // that has ended.
        currentCoroutineContext().ensureActive()

        activity.awaitForNavigationReady()
        // Activity.findNavController throws if the view with navHostId has no controller, so this
        // lookup comes only after the readiness wait above.
        val navController = activity.findNavController(activity.navHostId)

        // OpenStartScreen skips the destination wait because it starts another activity instead of
        // navigating in this graph.
        if (value != OpenStartScreen) {
            navController.awaitDestinationChange()
        }

        when (value) {
            // Single-top keeps a repeated effect from stacking a second copy when this destination
            // is already on top.
            OpenWorkoutProgram -> navController.navigateIfExists(
                destinationId = R.id.workoutGraph,
                navOptions = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .build()
            )

            OpenAchievements -> navController.navigateIfExists(
                destinationId = R.id.wallOfFameFragment,
                navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
            )

            OpenFreeWalk -> {
                // A link that came with the launch waits for the splash to hand over to home.
                navController.currentBackStack.first { stack -> stack.any { it.destination.id == R.id.homeFragment } }
                // Pops everything above home but keeps home itself, since inclusive is false, so
                // the result set next reaches the home entry.
                navController.popBackStack(R.id.homeFragment, inclusive = false)
                // The key string has to match the one home reads to pick its bottom tab.
                navController.setHomeResult(
                    key = "KEY_OPEN_TAB",
                    result = BottomNavigationTab.FREE_WALK
                )
            }

            OpenChallenges -> {
                // first suspends until a back-stack emission contains homeFragment, so an effect
                // that arrives before home exists is held rather than dropped.
                navController.currentBackStack.first { stack -> stack.any { it.destination.id == R.id.homeFragment } }
                navController.popBackStack(R.id.homeFragment, inclusive = false)
                // Uses its own key and passes WorkoutTabType.Challenges, not a bottom-navigation
                // tab.
                navController.setHomeResult(
                    key = "KEY_OPEN_WORKOUTS",
                    result = WorkoutTabType.Challenges
                )

            }

            OpenReminders -> navController.navigateIfExists(
                destinationId = R.id.reminderListFragment,
                navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
            )

            is OpenChallenge -> navController.navigateIfExists(
                destinationId = R.id.challengePreviewFragment,
                args = ChallengePreviewFragment.toBundle(value.type)
            )

            OpenRateUs -> {
                // A sheet opened over the main splash goes when the splash hands over: waits for home, as OpenFreeWalk does.
                navController.currentBackStack.first { stack -> stack.any { it.destination.id == R.id.homeFragment } }
                // Home must be on the stack, but nothing is popped here, and the literal
                // "deeplink" is passed to openRateUs.
                activity.rateUsNavigator.openRateUs("deeplink")
            }

            OpenStartScreen -> {
                // finishAffinity then closes this activity and those below it with the same
                // affinity, so back cannot return to the main screens.
                activity.startActivity(Intent(activity, StartActivity::class.java))
                activity.finishAffinity()
            }

            // No NavOptions are passed here, unlike the single-top branches above.
            OpenIntegrations -> {
                navController.navigateIfExists(destinationId = R.id.integrationsFragment)
            }
        }
    }
}
