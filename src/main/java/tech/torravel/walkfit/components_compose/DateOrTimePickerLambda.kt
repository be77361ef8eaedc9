package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.features.reminder.dialogs.TimePickerScreen

/**
 * Restart lambda that recomposes an empty calendar day (type 0) or the time picker screen.
 */
class DateOrTimePickerLambda(
    val holder: ImmutableHolder,
    val modifier: Modifier,
    val changed: Int,
    val type: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Neither target takes a defaults mask, so only changed is kept, and bit 0 forces the
        // rerun. Any type other than 0 shows the time picker.
        when (type) {
            0 -> EmptyCalendarDay(holder, modifier, composer, updateChangedFlags(changed or 1))
            else -> TimePickerScreen(holder, modifier, composer, updateChangedFlags(changed or 1))
        }
    }
}
