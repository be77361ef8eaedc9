/*
 * Runs one of two rate-us view-model actions: kind 0 resets to defaults, any other kind presents a
 * test prompt.
 */
package tech.torravel.fitapps_debugmenu.sections

class RateUsAction(private val section: RateUsSection, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            section.viewModel.onResetToDefaultRateUs()
            Unit
        }
        else -> {
            section.viewModel.onTestPresentRateUs()
            Unit
        }
    }
}
