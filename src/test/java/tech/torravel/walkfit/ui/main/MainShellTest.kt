package tech.torravel.walkfit.ui.main

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import tech.torravel.fitapps_core_android.data_store.readNonNullValue
import tech.torravel.walkfit.AppProcessTest
import tech.torravel.walkfit.data.main.prefs.PrefsManager
import tech.torravel.walkfit.ui.bottom_navigation.BottomNavigationFragment
import tech.torravel.walkfit.ui.splash.SplashActivity
import tech.torravel.walkfit.utils.extension.requestLocationPermission

/**
 * The main shell and the splash's route to it: a signed-in user who finished onboarding (the account has a personal
 * plan) launches the app; the splash opens MainActivity, whose nav graph leads from the main splash to
 * the bottom-navigation shell with its tab bar, each of whose tabs can be seen and picked.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainShellTest : AppProcessTest() {

    @Test
    fun signedInUserGoesFromSplashToBottomNavigation() {
        signIn()
        finishOnboarding()

        val next = launchFromSplash()
        assertEquals(false, next.extras?.getBoolean("key_show_welcome"))

        val shell = openMain(next)
        assertTrue(shell is BottomNavigationFragment)
        val bar = shell.requireView().requireViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(bar.isShown)
        assertEquals(
            listOf(R.id.tabHome, R.id.tabFreeWalk, R.id.tabWorkouts, R.id.tabHistory),
            (0 until bar.menu.size()).map { bar.menu.getItem(it).itemId },
        )
        assertEquals(R.id.tabHome, bar.selectedItemId)
        // Each tab shows its icon, the selected tab's solid and the others' faded, and a tap picks it
        val tabs = listOf(R.id.tabHome, R.id.tabFreeWalk, R.id.tabWorkouts, R.id.tabHistory)
        for (tab in tabs.drop(1) + R.id.tabHome) {
            bar.requireViewById<View>(tab).performClick()
            assertEquals(tab, bar.selectedItemId)
            for (shown in tabs) {
                val icon = bar.requireViewById<View>(shown).requireViewById<ImageView>(com.google.android.material.R.id.navigation_bar_item_icon_view)
                assertTrue(icon.isShown && icon.width > 0)
                val alpha = icon.drawable.toBitmap().let { Color.alpha(it.getPixel(it.width / 2, it.height / 2)) }
                if (shown == tab) assertEquals(255, alpha) else assertTrue("faded: $alpha", alpha in 1..200)
            }
        }

        // The launch is one session: the day's session number and the active days each count it once
        val sessions = (shell.requireActivity() as MainActivity).mainViewModel.registerNewSessionInteractor
        val prefs = sessions.javaClass.getDeclaredField("prefsManager").apply { isAccessible = true }.get(sessions) as PrefsManager
        assertEquals(1 to 1, runBlocking { prefs.unitsValue.readNonNullValue() to prefs.tokenValue.readNonNullValue() })

        // Location asked for from a screen and granted at the system prompt is reported granted
        val activity = shell.requireActivity() as MainActivity
        var granted: Boolean? = null
        shell.requestLocationPermission(activity.permissionsManager) { granted = it }
        await("the location prompt") { shadowOf(activity).lastRequestedPermission != null }
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        await("the grant reported") { granted == true }

        // Denied at the prompt, it is left to the app's settings and reported once the user is back from them
        shadowOf(activity.application).denyPermissions(*asked.requestedPermissions)
        granted = null
        shell.requestLocationPermission(activity.permissionsManager) { granted = it }
        await("the second prompt") { shadowOf(activity).lastRequestedPermission.requestCode != asked.requestCode }
        val denied = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(denied.requestCode, denied.requestedPermissions, IntArray(denied.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        await("the app's settings") { nextStartedActivity()?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertEquals(null, granted)
        shadowOf(activity.application).grantPermissions(*denied.requestedPermissions)
        with(InstrumentationRegistry.getInstrumentation()) {
            callActivityOnPause(activity); callActivityOnStop(activity); callActivityOnRestart(activity); callActivityOnStart(activity)
        }
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "performResume", from(Boolean::class.java, false), from(String::class.java, "back"))
        await("the grant in settings reported") { granted == true }
    }

    @Test
    fun signedInUserWithoutPersonalPlanIsSentToMainWithTheWelcome() {
        signIn()
        assertEquals(true, launchFromSplash().extras?.getBoolean("key_show_welcome"))
    }

    /** Launches the app from its launcher icon; returns the intent the splash hands over with. */
    private fun launchFromSplash(): Intent {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).create().start().postCreate(null).resume().get()
        await("the splash to hand over") { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        return next
    }
}
