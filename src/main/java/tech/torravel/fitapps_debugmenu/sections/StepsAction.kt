/*
 * Holds two no-argument actions on a StepsSection, chosen by kind: 0 selects the first branch, any
 * other value selects the second. Both branches read the section's view model and return Unit.
 */
package tech.torravel.fitapps_debugmenu.sections

import java.time.LocalDate

class StepsAction(private val section: StepsSection, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            section.viewModel.javaClass
            Unit
        }
        else -> {
            val viewModel = section.viewModel
            val fromDate = LocalDate.now().minusYears(2L)
            val now = LocalDate.now()
            viewModel.javaClass
            Unit
        }
    }
}
