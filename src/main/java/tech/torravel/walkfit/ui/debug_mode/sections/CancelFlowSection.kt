/*
 * Adds a debug-menu section with a single button that asks the view model to open the cancel flow.
 * Nothing is read or stored here.
 */
package tech.torravel.walkfit.ui.debug_mode.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

class CancelFlowSection(
    private val viewModel: DebugMenuViewModel,
) : Section(
    key = "cancel_flow",
    title = "Cancel flow",
) {
    /**
     * Declares the one action the button uses.
     */
    interface CancelFlowActions {
        fun openCancelFlow()
    }

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        builder.addButton(
            text = "Show flow",
            onClick = { viewModel.openCancelFlow() },
        )
    }
}
