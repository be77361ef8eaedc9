/*
 * Routes a string from the debug menu to one of two actions, chosen by the index fixed at
 * construction. Index 0 writes the string as the accessibility text of the command receiver view.
 * Any other index treats the string as a language code, sets it as both the default and the
 * resource locale, and then recreates the activity. Both branches do nothing while the initializer
 * has no activity.
 */
package tech.torravel.fitapps_debugmenu

import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale
import tech.torravel.fitapps_debugmenu.utils.updateAccessibilityInfo
import tech.torravel.fitapps_debugmenu.widget.DebugCommandReceiverView

class DebugMenuInitializerHandler(
    private val initializer: BaseDebugMenuInitializer,
    private val index: Int,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        when (index) {
            // Passes the value to the command receiver view through its accessibility info
            0 -> {
                val activity = initializer.activity
                activity?.findViewById<DebugCommandReceiverView>(R.id.debugCommandReceiver)?.also {
                    it.updateAccessibilityInfo { info -> info.text = value }
                }
            }
            // Switches the app language to the given code and recreates the activity
            else -> {
                val activity = initializer.activity
                if (activity != null) {
                    // The Locale constructor does not check the code, so an unknown value still
                    // builds a locale and gets applied.
                    val locale = Locale(value)
                    Locale.setDefault(locale)
                    val configuration: Configuration? = activity.resources.configuration
                    configuration?.setLocale(locale)
                    val resources: Resources? = activity.resources
                    resources?.updateConfiguration(configuration, activity.resources.displayMetrics)
                    // Recreation is posted to the UI thread so that the views reload with the
                    // updated configuration.
                    activity.runOnUiThread { activity.recreate() }
                }
            }
        }
    }
}
