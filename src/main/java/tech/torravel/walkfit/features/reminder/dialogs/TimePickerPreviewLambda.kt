/*
 * Time picker preview passing a null period, the current time and a no-op callback.
 */
package tech.torravel.walkfit.features.reminder.dialogs

import androidx.compose.runtime.Composable
import java.time.LocalTime
import tech.torravel.fitapps_compose_core.utils.rememberImmutableHolder

internal val TimePickerContentPreview: @Composable () -> Unit = {
    TimePickerContent(rememberImmutableHolder(LocalTime.now()), null, {})
}
