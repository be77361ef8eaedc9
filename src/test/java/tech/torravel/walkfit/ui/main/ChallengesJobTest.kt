package tech.torravel.walkfit.ui.main

import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.challenges.titleResId

/**
 * Challenges: a signed-in user with a personal plan joins again a challenge the home screen recommends.
 * (A class of its own: after another main screen in the same JVM, the shell did not reach its home tab.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChallengesJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        account.challenges.clear()
        validateNetwork()
        signIn()
        finishOnboarding()
    }

    @Test
    fun h3_aRecommendedChallengeOnHomeIsJoinedAgainAndReachesTheServer() {
        // The account completed both challenges a year ago, and the app has loaded them
        val lastYear = LocalDateTime.now().minusYears(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        for (type in listOf(ChallengeType.TwentyEightDay, ChallengeType.Special.NewYear)) {
            account.challenges += buildJsonObject { put("challenge_type", type.key); put("start_date", lastYear); put("completed", true) }
        }
        runWorker("tech.torravel.walkfit.domain_impl.challenges.workers.LoadChallengesWorker")

        openShell()
        // The preview's join button stands in its workout section, which the 28-day and New Year
        // challenges have; one of the two is recommended in every month
        val titles = listOf(ChallengeType.TwentyEightDay, ChallengeType.Special.NewYear).map { app.getString(it.titleResId) }
        await("a challenge card") { idle(); texts().any { it in titles }.also { if (!it) scrollDown(300f) } }
        click(texts().first { it in titles })
        val join = app.getString(R.string.common_join_capitalize)
        await("the join button") { idle(); (join in texts()).also { if (!it) scrollDown(300f) } }
        click(join)
        await("the new attempt on the server") { idle(); account.challenges.size == 3 }
    }
}
