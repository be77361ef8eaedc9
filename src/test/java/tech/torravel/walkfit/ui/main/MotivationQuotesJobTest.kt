/*
 * Signs in, finishes onboarding and opens the main shell, then scrolls home to the daily quote and
 * checks that tapping it opens its details with the share action.
 */
package tech.torravel.walkfit.ui.main

import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Motivation quotes: the day's quote, last on home, opens its details with the share button. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MotivationQuotesJobTest : MainScreensTest() {

    @Test
    fun d4_theDailyQuoteOnHomeOpensItsDetails() {
        signIn()
        finishOnboarding()
        openShell()
        val quote = app.getString(R.string.home_quote)
        // Each pass that misses the quote scrolls 300 px further down, since it sits last on home.
        await("the daily quote") { idle(); (quote in texts()).also { if (!it) scrollDown(300f) } }
        click(quote)
        waitFor(app.getString(R.string.motivation_quote_details_share))
    }
}
