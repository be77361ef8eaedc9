/*
 * Runs one of two NPS view-model actions: kind 0 resets to defaults, any other kind presents a
 * test NPS.
 */
package tech.torravel.fitapps_debugmenu.sections

class NpsAction(private val section: NpsSection, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            section.viewModel.onResetToDefaultNps()
            Unit
        }
        else -> {
            section.viewModel.onTestPresentNps()
            Unit
        }
    }
}
