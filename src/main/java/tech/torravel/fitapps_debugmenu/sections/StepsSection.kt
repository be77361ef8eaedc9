package tech.torravel.fitapps_debugmenu.sections

import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

/**
 * Steps section of the debug menu; the view model implements its actions.
 */
class StepsSection(
    val viewModel: DebugMenuViewModel,
) : Section(
    key = "steps",
    title = "Steps",
) {
    interface StepsActions
}
