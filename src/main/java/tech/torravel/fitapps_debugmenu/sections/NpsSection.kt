/*
 * Builds the NPS debug section: one info row bound to a string flow of the view model, then two
 * buttons whose clicks are passed to the view model.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder
import tech.torravel.fitapps_debugmenu.sections.base.elements.toId
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

/**
 * Debug menu NPS section
 * @param viewModel [DebugMenuViewModel] view model of Debug menu
 */
class NpsSection(val viewModel: DebugMenuViewModel) : Section(key = "nps", "NPS") {

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        with(builder) {
            // The element id is derived from the title text with toId, and the third argument is
            // left null.
            addInfoElement(
                title = "Times presented",
                value = viewModel.debugConfigStringFlow,
                null,
                "Times presented".toId(),
            )

            // Both buttons only delegate, so any reset or presentation logic lives in the view
            // model.
            addButton("Reset to default") { viewModel.onResetToDefaultNps() }
            addButton("Test present") { viewModel.onTestPresentNps() }
        }
    }

    /**
     * Contains user actions
     */
    interface NpsActions {
        fun onResetToDefaultNps()
        fun onTestPresentNps()
    }

    companion object
}
