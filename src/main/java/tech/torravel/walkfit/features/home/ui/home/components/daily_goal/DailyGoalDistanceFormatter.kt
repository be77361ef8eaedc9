/*
 * Turns an integer meter count into formatted distance text in the selected day's units and is
 * passed around as an (Int) -> Any? function.
 */
package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

class DailyGoalDistanceFormatter(
    private val selectedDayInfo: HomeScreenItem.DailyGoalProgressPager.SelectedDayInfo, private val kind: Int,
) : (Int) -> Any? {
    /**
     * Both branches make the same call, so kind does not change the result; the Int is widened to
     * Double and wrapped as Meter before formatting.
     */
    override fun invoke(it: Int): Any = when (kind) {
        0 -> DistanceProperty.formatDistance(
            Meter(it.toDouble()),
            selectedDayInfo.units,
            "#",
            true,
        )

        else -> DistanceProperty.formatDistance(
            Meter(it.toDouble()),
            selectedDayInfo.units,
            "#",
            true,
        )
    }
}
