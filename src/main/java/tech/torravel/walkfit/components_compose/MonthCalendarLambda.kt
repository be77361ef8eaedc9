/*
 * Captures every argument of Month so the month grid can be composed again by calling the object
 * with no parameters; invoke forwards all eleven fields unchanged.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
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
) {

    @Composable
    operator fun invoke() {
        // Order must match Month's parameters exactly: neighbours share types (two Floats, two
        // PaddingValues, two Booleans), so a swap would still compile.
        Month(monthDate, monthDaysDrawer, modifier, monthDates, horizontalGap, paddingStart, verticalGap, paddingEnd, enabled, selected, dayLabel)
    }
}
