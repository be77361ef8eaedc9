package tech.torravel.walkfit.features.settings.personal_details

import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * Personal goals: from Personal details a signed-in user opens the personal goals, which list the goals to pick.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalGoalsJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        signIn()
        finishOnboarding()
    }

    @Test
    fun k2_personalGoalsOpenFromPersonalDetails() {
        val shell = openShell()
        // As the home screen's navigator does for a tap on the profile in its header
        NavHostFragment.findNavController(shell).navigate(R.id.action_walkfitHomeFragment_to_profile_nav)
        click(app.getString(R.string.settings_item_personal_details))
        val goals = app.getString(R.string.pers_goals)
        waitFor(app.getString(R.string.label_height_title))
        repeat(3) { scrollDown(1000f) }

        click(goals)

        waitFor(app.getString(R.string.goals_title), app.getString(R.string.goal_lose_weight), app.getString(R.string.goal_get_toned))
    }
}
