/*
 * Base activity for view-binding screens. It turns on edge-to-edge drawing, wraps the context in a
 * supported locale, and forwards intents and key presses to the injected debug menu initializer,
 * which must be injected before processIntent or onKeyDown run. On a new intent it finds the
 * primary navigation fragment inside the container fragment and visits that fragment's children.
 */
package tech.torravel.walkfit.components.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.enableEdgeToEdge
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseActivity
import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer
import tech.torravel.walkfit.core_android.locale.LocaleUtils

abstract class BaseWalkFitActivity<VB: ViewBinding> : BaseActivity<VB>() {

    @Inject
    lateinit var debugMenuInitializer: BaseDebugMenuInitializer

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so edge-to-edge is already set when the base class's
        // onCreate runs.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A null id means the subclass has no fragment container, and the fragment lookup is
        // skipped.
        val containerId = fragmentContainerId()

        if (containerId != null) {
            val fragment = supportFragmentManager.findFragmentById(containerId.toInt())
            (fragment?.childFragmentManager?.primaryNavigationFragment as? WalkFragment<*>)?.run {
                for (child in childFragmentManager.fragments) {
                    if (child is WalkFragment<*>) {
                        // Nested walk fragments take no action on a new intent
                    }
                }
            }
        }
    }

    final override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate, so resource lookups in the activity use the
        // wrapped locale.
        super.attachBaseContext(LocaleUtils.wrapWithSupportedLocale(newBase))
    }

    override fun processIntent(intent: Intent) {
        super.processIntent(intent)
        debugMenuInitializer.handleIntent(intent)
    }

    final override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The debug menu sees every key code first; normal key handling still runs and decides the
        // return value.
        debugMenuInitializer.handleKeyCode(keyCode)
        return super.onKeyDown(keyCode, event)
    }
}
