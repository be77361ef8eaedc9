/*
 * Maps challenge actions onto the activity's nav_host_fragment controller in two ways. Some open
 * screens through navigateIfExists; others leave a result for the home destination with
 * setHomeResult. The result keys are plain strings, KEY_OPEN_TAB and KEY_OPEN_WORKOUTS. The home
 * side must read them with the same spelling and value types.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.navigation.findNavController
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.core_android.extensions.setHomeResult
import tech.torravel.walkfit.features.challenges.navigation.ChallengesNavigator
import tech.torravel.walkfit.features.challenges.ui.preview.ChallengePreviewFragment
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab
import tech.torravel.walkfit.ui.workouts.model.WorkoutTabType

@Bound
class ChallengesNavigatorImpl @Inject constructor(
    internal val activity: Activity
) : ChallengesNavigator {
    private val navControllerLazy = lazyNone { activity.findNavController(R.id.nav_host_fragment) }

    override fun openChallenge(type: ChallengeType) {
        // ChallengePreviewFragment.toBundle builds the arguments, so the key names stay defined
        // next to the preview screen.
        navControllerLazy.value.navigateIfExists(R.id.action_to_challenge_preview,
            ChallengePreviewFragment.toBundle(type))
    }

    override fun navigateUp() {
        // This only sets the tab result and calls no navigateUp, unlike
        // FreeWalkNavigatorImpl.navigateBack, which does both.
        navControllerLazy.value.setHomeResult("KEY_OPEN_TAB", BottomNavigationTab.HOME)
    }

    override fun openChallengesList() {
        navControllerLazy.value.setHomeResult("KEY_OPEN_WORKOUTS", WorkoutTabType.Challenges)
    }

    override fun openChallengeHistory() {
        navControllerLazy.value.navigateIfExists(R.id.action_to_challenge_history)
    }

    /**
     * Despite its name, this selects the Workouts tab rather than opening a rules screen. It uses
     * the same result key as openChallengesList but a different WorkoutTabType.
     */
    override fun openChallengeRules() {
        navControllerLazy.value.setHomeResult(
            key = "KEY_OPEN_WORKOUTS",
            result = WorkoutTabType.Workouts
        )
    }
}
