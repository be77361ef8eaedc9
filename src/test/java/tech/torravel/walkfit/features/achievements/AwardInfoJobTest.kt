package tech.torravel.walkfit.features.achievements

import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * Award info: in the achievements' awards a signed-in user with no progress yet taps an award and its info
 * sheet tells what is still to do.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AwardInfoJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        signIn()
        finishOnboarding()
    }

    @Test
    fun h1_aLockedAwardOpensItsInfo() {
        val shell = openShell()
        // As the home screen's navigator does for a tap on the streak count in its header
        NavHostFragment.findNavController(shell).navigate(R.id.wallOfFameFragment)
        click(app.getString(R.string.achievements_awards_title))

        click(app.getString(R.string.achievement_description_streak, "1"))

        waitFor(app.getString(R.string.title_not_yet_but_soon), app.getString(R.string.msg_streak_award_single))
    }
}
