package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder
import tech.torravel.fitapps_debugmenu.sections.base.elements.elementLabel
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

/**
 * Debug menu NPS section
 * @param npsActions [DebugMenuViewModel] view model of Debug menu
 */
class NpsSection(private val npsActions: DebugMenuViewModel) : Section(key = "nps", "NPS") {

    /**
     * npsActions is the debug menu view model, not the NpsActions interface declared below.
     */
    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        with(builder) {
            // Caption and label carry the same text, and the third argument is left null.
            addInfo(
                caption = "Times presented",
                infoFlow = npsActions.debugConfigStringFlow,
                null,
                elementLabel("Times presented"),
            )

            addButton("Reset to default") { npsActions.resetNpsDebugConfig() }
            // Marks NPS as presented using the fixed arguments true and 10.
            addButton("Test present") { npsActions.setupPresentedNpsConfig(true, 10) }
        }
    }

    /**
     * Contains user actions
     */
    interface NpsActions {
    }

    companion object
}
