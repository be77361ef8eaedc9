package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.history.ui.calendar.HistoryCalendarScreen

// Recomposition callback; [variant] selects which calendar composable is restarted.
class CalendarLambda(
    val dates: PersistentList<*>,
    val monthDaysDrawer: Function4<*, *, *, *, *>,
    val modifier: Modifier,
    val changed: Int,
    val variant: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Both targets take the same three arguments. Variant 0 restarts WeekRow and any other value
     * restarts HistoryCalendarScreen. Bit 0 of the changed mask forces recomposition.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            0 -> {
                WeekRow(dates, monthDaysDrawer, modifier, composer, updateChangedFlags(changed or 1))
            }
            else -> {
                HistoryCalendarScreen(dates, monthDaysDrawer, modifier, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
