package tech.torravel.walkfit.ui.rate_us

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import tech.torravel.walkfit.ui.main.MainActivity
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * Rate us & feedback: the startup's "Rate us" opens the app's own rating sheet; a low rating asks for feedback
 * instead of a store review, and the comment reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RateUsFeedbackJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        signIn()
        finishOnboarding()
        validateNetwork()
    }

    @Test
    fun k11_aLowRatingSendsFeedback() {
        val shell = openShell()
        // As the startup's "Rate us" action does for an active session (the config's default mode is the app's own sheet)
        shell.lifecycleScope.launch { (shell.requireActivity() as MainActivity).rateUsNavigator.openRateUs("active_session") }
        waitFor(app.getString(R.string.label_give_rating))

        // The rating bar: five clickable elements without a text side by side; two stars
        nodes().filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null }
            .groupBy { it.boundsInRoot.top }.values.last { it.size == 5 }.sortedBy { it.boundsInRoot.left }[1].config[SemanticsActions.OnClick].action!!()
        click(app.getString(R.string.action_rate_us))

        waitFor(app.getString(R.string.nps_feedback_description))
        nodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Needs a night mode"))
        click(app.getString(R.string.nps_continue))
        click(app.getString(R.string.nps_got_it))

        await("the feedback on the server") { backend.feedback.isNotEmpty() }
        val sent = backend.feedback.single()
        assertEquals("rate_us", sent["type"]!!.jsonPrimitive.content)
        assertEquals("2", sent["score"]!!.jsonPrimitive.content)
        assertEquals("Needs a night mode", sent["text"]!!.jsonPrimitive.content)
        assertEquals("false", sent["ok_to_chat"]!!.jsonPrimitive.content)
    }

    /** A five-star rating's "Rate us" asks Play for its in-app review (Play Core's own fake), and the sheet closes after it. */
    @Test
    @Config(shadows = [Play::class])
    fun k11_aFiveStarRatingStartsPlaysReviewAndTheSheetCloses() {
        val shell = openShell()
        shell.lifecycleScope.launch { (shell.requireActivity() as MainActivity).rateUsNavigator.openRateUs("active_session") }
        waitFor(app.getString(R.string.label_give_rating))
        nodes().filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null }
            .groupBy { it.boundsInRoot.top }.values.last { it.size == 5 }.maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!()
        click(app.getString(R.string.action_rate_us))
        await("the sheet closed after the review") { idle(); app.getString(R.string.label_give_rating) !in texts() }
        assertEquals(emptyList<Any>(), backend.feedback)
    }

    /** Play Core's factory hands out its own fake review manager, which completes each review at once. */
    @Implements(ReviewManagerFactory::class)
    class Play {
        companion object {
            @JvmStatic
            @Implementation
            fun create(context: Context): ReviewManager = FakeReviewManager(context)
        }
    }
}
