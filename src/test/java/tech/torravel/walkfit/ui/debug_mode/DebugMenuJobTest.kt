/*
 * Checks that pressing volume down in a debuggable build opens the debug menu dialog over the main
 * activity. The test sets the debuggable flag, launches main and patches its base context so it
 * counts as an activity context. It then sends the key and polls the fragment manager for the
 * dialog by its tag, reading every TextView in the dialog's window until both section headers
 * appear.
 */
package tech.torravel.walkfit.ui.debug_mode

import android.app.Activity
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tech.torravel.fitapps_debugmenu.DebugMenuDialog
import tech.torravel.walkfit.ui.main.MainScreensTest

/** Debug menu: in a debug build, the volume-down key opens the menu over main. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DebugMenuJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        signIn()
        finishOnboarding()
    }

    /**
     * Walks the view tree depth first, so texts come in layout order; a null view gives an empty
     * list.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A device's activity context has a display; Robolectric's has none, and the menu's device section reads it. */
    private fun giveDisplay(activity: Activity) {
        // Follows the wrapper chain down to the framework ContextImpl; first throws if no such
        // context is on the chain.
        val impl = generateSequence(activity.baseContext) { (it as? ContextWrapper)?.baseContext }.first { it.javaClass.name == "android.app.ContextImpl" }
        val type = impl.javaClass.getDeclaredField("CONTEXT_TYPE_ACTIVITY").apply { isAccessible = true }.getInt(null)
        // Reads the static activity-type constant and writes it into the instance's context type
        // field by reflection, so the context reports itself as an activity one.
        impl.javaClass.getDeclaredField("mContextType").apply { isAccessible = true }.setInt(impl, type)
    }

    @Test
    fun o1_theVolumeDownKeyOpensTheMenuWithItsSectionsInADebugBuild() {
        // What a debug build's manifest sets
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val main = launch()
        giveDisplay(main)

        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))

        // The dialog is shown through a fragment transaction, so each poll idles first before
        // looking the fragment up.
        await("the debug menu") {
            idle()
            val menu = main.supportFragmentManager.findFragmentByTag(DebugMenuDialog.TAG) as? DialogFragment
            texts(menu?.dialog?.window?.decorView).containsAll(listOf("App info", "Device info"))
        }
    }
}
