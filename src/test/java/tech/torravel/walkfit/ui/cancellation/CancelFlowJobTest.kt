package tech.torravel.walkfit.ui.cancellation

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * Cancel flow: the server reports the user's subscription cancelled; the main shell's startup check opens
 * the cancellation survey (the V4 flow, Remote Config's default) and clears the flag on the server, and the
 * user goes from a reason through the feedback step to the offer that reason gets.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CancelFlowJobTest : MainScreensTest() {

    @Before
    fun signedInWithACancelledSubscription() {
        account.profile = JsonObject(account.profile + ("canceled_subscription" to JsonPrimitive(true)))
        signIn()
        finishOnboarding()
    }

    @Test
    fun c4_aCancelledSubscriptionOpensTheSurveyWhoseTooExpensiveLeadsThroughFeedbackToTheSecondOffer() {
        openShell()
        val survey = app.getString(R.string.cancellation_reason_v4_flow_subtitle)
        waitFor(survey)
        await("the flag cleared on the server") { account.profile["canceled_subscription"] == JsonPrimitive(false) }

        // Continue waits for a reason
        val next = app.getString(R.string.continue_button)
        fun continueEnabled() = nodes().filter { SemanticsActions.OnClick in it.config && it.shows(next) }
            .none { SemanticsProperties.Disabled in it.config }
        assertFalse(continueEnabled())
        click(app.getString(R.string.cancellation_reason_too_expensive))
        assertTrue(continueEnabled())

        click(next)
        waitFor(app.getString(R.string.cancellation_feedback_title))
        click(next)
        waitFor(app.getString(R.string.paywall_free_trial), app.getString(R.string.unlock_cancellation_1_benefit_meditate))
    }

    private fun SemanticsNode.shows(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || children.any { it.shows(text) }
}
