/*
 * Turns an index into a no-argument callback that asks the section's view model to fill random
 * daily-goals data.
 */
package tech.torravel.walkfit.ui.debug_mode.sections

class DailyGoalsPeriodAction(
    private val section: DailyGoalsSection,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Index 0 asks for 7 and index 1 for 31. Any index outside 0–3, including negative ones,
        // falls through to 365.
        when (index) {
            0 -> section.viewModel.populateRandomDailyGoalsData(7)
            1 -> section.viewModel.populateRandomDailyGoalsData(31)
            2 -> section.viewModel.populateRandomDailyGoalsData(62)
            3 -> section.viewModel.populateRandomDailyGoalsData(62)
            else -> section.viewModel.populateRandomDailyGoalsData(365)
        }
    }
}
