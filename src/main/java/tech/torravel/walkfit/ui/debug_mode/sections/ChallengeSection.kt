/*
 * Builds a debug section where a tester types a day count and then presses Add to pass it to the
 * view model's completeWorkoutDays. The count is held in this section between edits and the button
 * press.
 */
package tech.torravel.walkfit.ui.debug_mode.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

class ChallengeSection(
    private val viewModel: DebugMenuViewModel,
) : Section(
    key = "challenge",
    title = "Challenge",
) {

    interface Actions {
        fun completeWorkoutDays(days: Int)
    }

    /**
     * Shared by the edit box and the button, and kept on the instance, so a rebuilt section shows
     * the last count.
     */
    internal var dayCount = 1

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        builder.addInfo(
            title = "Populate 1 completed workout per day",
            description = "",
        )
        // Text that won't parse falls back to 1. For example, "12" gives 12, while "x" or an empty
        // box gives 1.
        builder.addEditText(
            title = "Days",
            value = dayCount.toString(),
            inputType = 3,
            onNewValue = { newValue ->
                dayCount = newValue.toIntOrNull() ?: 1
            },
        )
        builder.addButton(
            text = "Add",
            onClick = {
                viewModel.completeWorkoutDays(dayCount)
            },
        )
    }
}
