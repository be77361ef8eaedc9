package tech.torravel.walkfit.ui.onboarding

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.torravel.walkfit.PlayStore
import tech.torravel.walkfit.di.entry_points.InteractorsEntryPoint
import tech.torravel.walkfit.ui.main.MainActivity
import tech.torravel.walkfit.ui.main.MainScreensTest
import tech.torravel.walkfit.ui.splash.SplashActivity
import tech.torravel.walkfit.ui.start.StartActivity

/**
 * Onboarding with its sign-up: a new user goes from the launcher's splash and the start screen through the
 * onboarding quiz of the app's default flow, leaves the plan's paywall and the guides offer without
 * buying, and is handed over to the main screen signed up on the server; there the personal plan's welcome shows the
 * new plan, and once it is started the app opens on the main shell.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayStore::class])
class OnboardingJobTest : MainScreensTest() {

    @Test
    fun newUserAnswersTheQuizAndIsSignedUpForTheMainScreen() {
        validateNetwork()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).create().start().postCreate(null).resume().get()
        await("the splash to hand over") { shadowOf(splash).peekNextStartedActivity() != null }
        val start = Robolectric.buildActivity(StartActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        main = start
        click(start.getString(R.string.start_primary_button))
        await("the onboarding") { idle(); shadowOf(start).peekNextStartedActivity() != null }
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        main = onboarding

        answer("What is your gender?", "Male")
        answer("What are your goals?", "Lose weight", "Continue")
        answer("What is your body type now?", "Regular")
        answer("What body type do you want?", "Athletic")
        answer("Which areas do you want to focus on?", "Belly", "Continue")
        answer("Let's get you back there", "1 to 2 years ago")
        answer("What is your name?")
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Walker"))
        click("Continue")
        answer("Fitness level", "Beginner")
        answer("Which describes you best?", "I get out of breath quickly")
        answer("How much do you walk each day?", "Less than 1 hour")
        answer("How do you feel after eating?", "I feel fine")
        answer("How many hours do you sleep?", "7–8 hours")
        answer("How much water do you drink a day?", "2 to 6 glasses")
        answer("Stay healthy with a daily step goal", "Next")
        answer("Do you have any of these habits?", "None", "Proceed")
        answer("Has any of this happened to you recently?", "None of these", "Continue")
        answer("Good news!", "Continue")
        answer("How tall are you?", "Continue")
        answer("What is your weight?", "Next")
        answer("Your weight forecast", "Next")
        answer("How old are you?", "Continue")
        answer("Your plan", "Let's start")
        // The plan's paywall, unpaid: the user leaves it with Back; the guides offer with its close
        // icon, which first offers a discount, then leaves.
        answer("Get your personal plan")
        onboarding.onBackPressedDispatcher.onBackPressed()
        answer("Almost there")
        closeIcon()
        answer("Your discount")
        closeIcon()

        // The flow's end signs the new user up and hands over to the main screen.
        await("the main screen") { idle(); shadowOf(onboarding).peekNextStartedActivity() != null }
        val handover = shadowOf(onboarding).nextStartedActivity
        assertEquals(MainActivity::class.java.name, handover.component?.className)
        assertTrue(onboarding.isFinishing)
        val interactors = EntryPoints.get(app, InteractorsEntryPoint::class.java)
        assertTrue(runBlocking { interactors.isUserAuthorizedInteractor.isUserAuthorized() })
        // The server numbers its accounts from the base's one: the next is the onboarding's sign-up.
        assertEquals(account.id + 1, runBlocking { interactors.userIdInteractor().first() })

        // The main screen opens the new user's personal plan; starting it leads on to the health
        // data intro, and the plan, now saved, lets the next start of the app open the main shell.
        val welcome = Robolectric.buildActivity(MainActivity::class.java, handover).setup()
        main = welcome.get()
        waitFor("Welcome, Walker!", "Start my plan")
        click("Start my plan")
        waitFor("Connect your health data")
        // The user leaves the app (Robolectric answers the pedometer's unbinding with a null that Android never sends).
        runCatching { welcome.pause().stop().destroy(); shadowOf(Looper.getMainLooper()).idle() }
        val again = Robolectric.buildActivity(SplashActivity::class.java, launch).create().start().postCreate(null).resume().get()
        var next: Intent? = null
        await("the splash to hand over again") { next = nextStartedActivity(); next != null }
        assertEquals(false, next!!.extras?.get("key_show_welcome"))
        openShell()
    }

    /** Taps the close icon of the screen in front: its topmost button, which shows no text. */
    private fun closeIcon() {
        nodes().filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
            .minBy { it.boundsInRoot.top }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** Waits for the screen that asks [question] to settle in, then taps [taps] in turn. */
    private fun answer(question: String, vararg taps: String) {
        waitFor(question)
        repeat(20) { idle() }
        taps.forEach { click(it) }
    }
}
