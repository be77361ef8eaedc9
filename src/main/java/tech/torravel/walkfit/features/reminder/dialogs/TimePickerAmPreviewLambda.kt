/*
 * Time picker preview fixed to the AM period, showing the current time with a no-op callback.
 */
package tech.torravel.walkfit.features.reminder.dialogs

import androidx.compose.runtime.Composable
import java.time.LocalTime
import tech.torravel.fitapps_compose_core.utils.rememberImmutableHolder

internal val TimePickerContentAmPreview: @Composable () -> Unit = {
    TimePickerContent(rememberImmutableHolder(LocalTime.now()), TimePeriod.Am, {})
}
