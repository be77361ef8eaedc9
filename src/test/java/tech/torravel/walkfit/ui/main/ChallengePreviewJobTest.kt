package tech.torravel.walkfit.ui.main

import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.challenges.titleResId

/**
 * Challenges: the preview of a step challenge without a workout section (the intro challenge home
 * recommends to a new user) is read to its end. (A class of its own: a second app start in one JVM did
 * not reach the shell.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChallengePreviewJobTest : MainScreensTest() {

    @Test
    fun h3_theIntroChallengePreviewScrollsToItsEnd() {
        signIn()
        finishOnboarding()
        openShell()
        val intro = app.getString(ChallengeType.Intro.titleResId)
        await("the intro challenge card") { idle(); (intro in texts()).also { if (!it) scrollDown(300f) } }
        click(intro)
        val details = app.getString(R.string.modules_challenges_feature_preview_details_section_titile)
        await("the preview's details") { idle(); (details in texts()).also { if (!it) scrollDown(300f) } }
        repeat(3) { scrollDown(1000f) }
        assertTrue(details in texts())
    }
}
