package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

// Recomposition callback restarting the month calendar.
class MonthCalendarLambda(
    val monthDate: ImmutableHolder<*>,
    val monthDaysDrawer: Function4<*, *, *, *, *>,
    val modifier: Modifier,
    val monthDates: PersistentList<*>,
    val horizontalGap: Float,
    val paddingStart: PaddingValues,
    val verticalGap: Float,
    val paddingEnd: PaddingValues,
    val enabled: Boolean,
    val selected: Boolean,
    val dayLabel: Function3<*, *, *, *>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Eleven parameters need two changed masks, since Compose packs ten per Int. Only the first
     * mask gets bit 0 set to force recomposition. changed1 only goes through updateChangedFlags,
     * and defaults is passed unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) {
        Month(monthDate, monthDaysDrawer, modifier, monthDates, horizontalGap, paddingStart, verticalGap, paddingEnd, enabled, selected, dayLabel, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults)
    }
}
