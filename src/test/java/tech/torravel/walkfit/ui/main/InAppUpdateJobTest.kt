package tech.torravel.walkfit.ui.main

import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import tech.torravel.walkfit.domain.interactor.app_update.CheckAppUpdateInteractor
import tech.torravel.walkfit.domain.model.WalkUpdateType

/**
 * In-app update: when Remote Config asks for a version above this build, the main screen shows the
 * update dialog, which the user cannot dismiss, and its Update button starts Play's immediate update flow.
 * Play is Play Core's own FakeAppUpdateManager, handed out by AppUpdateManagerFactory as the app asks for it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [InAppUpdateJobTest.PlayStore::class])
class InAppUpdateJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        signIn()
        finishOnboarding()
    }

    @Test
    fun a7_aRequiredVersionAskedForByRemoteConfigStartsPlaysImmediateUpdate() {
        // This build's version code is 101136; Play holds the next one
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("min_required_code_version" to "101137"))
        play = FakeAppUpdateManager(app).apply { setUpdateAvailable(101137, AppUpdateType.IMMEDIATE) }

        openShell()
        await("the update dialog") { idle(); ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.text_in_app_update_description_new_version), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        assertFalse(shadowOf(dialog).isCancelable)
        assertFalse(play!!.isImmediateFlowVisible)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("Play's update flow") { idle(); play!!.isImmediateFlowVisible }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun a7_aRequiredVersionNameAboveThisBuildsAsksForTheImmediateUpdate() {
        // Version names compare part by part: 1.10.0 is above 1.9.0
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.9.0"
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("min_required_code_version" to "1.10.0"))

        var type: WalkUpdateType? = null
        CoroutineScope(Dispatchers.Unconfined).launch { type = CheckAppUpdateInteractor(app).checkUpdateType() }
        await("the update type") { idle(); type != null }
        assertEquals(WalkUpdateType.Immediate, type)
    }

    /** Play Core's factory hands out the fake Play that the test set up. */
    @Implements(AppUpdateManagerFactory::class)
    class PlayStore {
        companion object {
            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = play ?: FakeAppUpdateManager(context)
        }
    }

    companion object {
        var play: FakeAppUpdateManager? = null
    }
}
