/*
 * Shows one switch whose starting state comes from the debug preferences. Its changes are handed
 * to the view model.
 */
package tech.torravel.walkfit.ui.debug_mode.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

class LegalSection(
    internal val viewModel: DebugMenuViewModel,
) : Section(
    key = "legal_section",
    title = "Legal Section",
) {

    interface LegalSectionAction {
        fun onToggleLegalConsentState(isEnabled: Boolean)
    }

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        // The checked value is read only when the section is set up, so it reflects the stored
        // preference at that moment.
        builder.addSwitch(
            text = "Policy Consent enabled for all",
            checked = viewModel.debugPrefsManager.debugPolicyConsentEnable,
            onChecked = { isEnabled -> viewModel.onToggleLegalConsentState(isEnabled) }
        )
    }
}
