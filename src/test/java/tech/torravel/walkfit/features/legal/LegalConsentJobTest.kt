package tech.torravel.walkfit.features.legal

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * Legal consent: once Remote Config announces updated terms of use, the main shell of a signed-in user who
 * has not agreed to them opens the consent sheet on its start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegalConsentJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        signIn()
        finishOnboarding()
    }

    @Test
    fun k6_updatedTermsOpenTheConsentSheetOverTheMainShell() {
        // What Remote Config's server would serve: terms of use updated an hour ago
        val updatedAt = LocalDateTime.now().minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("legal_popup" to
            """{"updated_at":"$updatedAt","consent_type":"terms_of_use","highlight_url":"https://legal.example/page/terms-of-use","target":null}"""))
        runWorker("tech.torravel.walkfit.domain_impl.remote_configs.workers.ActualizeRemoteConfigsWorker")

        // The sheet opens over the shell as it starts (openShell would wait for the shell on top)
        launch()

        waitFor("Read our Terms of Use.", app.getString(R.string.global_btn_continue))
    }
}
