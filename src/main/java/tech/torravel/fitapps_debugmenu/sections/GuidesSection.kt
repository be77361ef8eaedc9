/*
 * Shows a "Force purchased" switch seeded from prefsManager.isGuidesForcePurchased, with each
 * toggle handed to PrefToggleAction. The section is offered only when DebugUtils.isDebuggable
 * returns true for the context.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder
import tech.torravel.fitapps_debugmenu.utils.DebugUtils
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

class GuidesSection(prefsManager: DebugPrefsManager, actions: DebugMenuViewModel) : Section(
    key = "guides",
    title = "Guides",
) {
    val prefsManager: DebugPrefsManager
    private val actions: DebugMenuViewModel

    init {
        this.prefsManager = prefsManager
        this.actions = actions
    }

    override fun isAvailable(context: Context): Boolean {
        return DebugUtils.isDebuggable(context)
    }

    interface Actions

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        builder.addSwitch(
            text = "Force purchased",
            checked = prefsManager.isGuidesForcePurchased,
            onChecked = { PrefToggleAction(0, this)(it) }
        )
    }
}
