package tech.torravel.fitapps_debugmenu

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import tech.torravel.fitapps_debugmenu.receiver.DebugMenuReceiver
import tech.torravel.fitapps_debugmenu.widget.DebugCommandReceiverView
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import tech.torravel.fitapps_debugmenu.sections.base.DebugSection
import tech.torravel.fitapps_debugmenu.utils.DebugUtils

/**
 * Opens the debug menu over [activity]: from the debug notification's intent, or from a
 * volume-down key press, where DebugUtils allows the menu. While the activity lives it also holds
 * the command receiver view and the DebugMenuReceiver that runs its commands on the sections.
 */
abstract class BaseDebugMenuInitializer(activity: Activity?) {

    val activity: FragmentActivity? = activity as? FragmentActivity

    init {
        val host = this.activity
        if (host != null && DebugUtils.isDebugMenuEnabled(host)) {
            val receiver = DebugMenuReceiver(::getSections, DebugMenuInitializerHandler(this, 0))
            host.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    val view = DebugCommandReceiverView(host, null, 0).apply { id = R.id.debugCommandReceiver }
                    host.addContentView(view, ViewGroup.LayoutParams(1, 1))
                    val filter = IntentFilter(DebugMenuReceiver.ACTION_DEBUG_MENU_DEBUG_ACTION)
                    ContextCompat.registerReceiver(host, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
                }

                override fun onDestroy(owner: LifecycleOwner) = host.unregisterReceiver(receiver)
            })
        }
    }

    /** The sections the menu shows, in order. */
    abstract fun getSections(): List<DebugSection>

    /** The language codes the menu offers; picking one switches the app's language. */
    abstract fun getLanguageOptions(): List<String>

    fun handleIntent(intent: Intent) {
        if (intent.getBooleanExtra(EXTRA_OPEN_DEBUG_MENU, false)) show()
    }

    fun handleKeyCode(keyCode: Int) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) show()
    }

    private fun show() {
        val activity = activity ?: return
        if (!DebugUtils.isDebugMenuEnabled(activity)) return
        if (activity.supportFragmentManager.findFragmentByTag(DebugMenuDialog.TAG) != null) return
        DebugMenuDialog(getSections()).show(activity.supportFragmentManager, DebugMenuDialog.TAG)
    }

    companion object {
        const val EXTRA_OPEN_DEBUG_MENU = "tech.torravel.debug_menu.open"
    }
}
