/*
 * Builds the remote-config debug section: a switch bound to the force-remote-config flag in prefs,
 * a button that opens the config screen through the view model, and an element for editing a
 * single config value.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

class RemoteConfigSection(
    val debugPrefsManager: DebugPrefsManager,
    private val actions: DebugMenuViewModel,
) : Section(
    key = "remote_config",
    title = "Remote config"
) {

    /**
     * Operations for viewing and editing config values; getConfigValue suspends and may return
     * null.
     */
    interface Actions {
        fun openDebugConfigActivity()
        fun updateConfigValue(key: String, value: String)
        suspend fun getConfigValue(key: String): List<String>?
    }

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        // The switch starts from the stored flag and writes each change back to it, so the prefs
        // value stays the single source.
        builder.addSwitch(
            text = "enable debug config",
            checked = debugPrefsManager.isForceRemoteConfig,
            onChecked = { debugPrefsManager.isForceRemoteConfig = it }
        )

        builder.addButton(
            text = "Show config",
            onClick = actions::openDebugConfigActivity
        )

        // The element is appended directly to the builder's element list, after the switch and
        // button, and receives the view model.
        builder.elements.add(UpdateConfigValueElement(actions))
    }
}
