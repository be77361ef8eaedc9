/*
 * Offers one button per preset period. Each button asks the view model to fill the previous days
 * with new random daily goals data.
 */
package tech.torravel.walkfit.ui.debug_mode.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

class DailyGoalsSection(
    val viewModel: DebugMenuViewModel,
) : Section(
    key = "daily_goals",
    title = "Daily Goals",
) {

    interface DailyGoalsActions {
        fun populateRandomDailyGoalsData(days: Int)
    }

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        builder.addInfo(
            title = "Populate new random data for previous days",
            description = "",
        )
        // Five presets give five buttons. Each click lambda captures its own daysCount, so the "31
        // days" button passes 31.
        listOf(7, 31, 93, 186, 365).forEach { daysCount ->
            builder.addButton(
                text = "$daysCount days",
                onClick = { viewModel.populateRandomDailyGoalsData(days = daysCount) },
            )
        }
    }
}
