package tech.torravel.walkfit.ui.debug_mode.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

class LegalSection(
    private val viewModel: DebugMenuViewModel,
) : Section(
    key = "legal_section",
    title = "Legal Section",
) {

    interface LegalSectionAction

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        // The initial state is read from debugPrefsManager once per setUp; toggles go through the
        // view model.
        builder.addSwitch(
            title = "Policy Consent enabled for all",
            isEnabled = viewModel.debugPrefsManager.isPolicyConsentEnabledForAll(),
            action = { isEnabled -> viewModel.onToggleLegalConsentState(isEnabled) }
        )
    }
}
