package tech.torravel.walkfit.ui.main

import android.content.Intent
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A5 deeplinks: a tapped deep-link push opens main on the screen it names. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeeplinkJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        signIn()
        finishOnboarding()
    }

    @Test
    fun a5_aDeepLinkPushForTheSettingsOpensTheReminders() {
        // The extras a Reteno push of type deep_link carries into main
        launch(Intent(app, MainActivity::class.java).putExtra("push_type", "deep_link").putExtra("deep_link_value", "settings_screen"))

        waitFor(app.getString(R.string.glp_reminders_screen_title_reminders))
    }
}
