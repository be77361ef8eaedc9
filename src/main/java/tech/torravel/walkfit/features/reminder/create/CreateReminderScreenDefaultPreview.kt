/*
 * Previews the create-reminder screen content in its default state: current time, no selected
 * days, an empty title and callbacks that do nothing.
 */
package tech.torravel.walkfit.features.reminder.create

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalTime
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.fitapps_compose_core.utils.rememberImmutableHolder

@Composable
@Preview
private fun CreateReminderScreenDefaultPreview() {
    // LocalTime.now() makes the displayed time depend on the moment the preview is rendered.
    CreateReminderScreenContent(
        reminderState = EditableReminderState.Default,
        time = rememberImmutableHolder<LocalTime?>(LocalTime.now()),
        selectedDays = persistentSetOf(),
        title = "",
        onEnterMessage = {},
        onTimeClick = {},
        onBackClick = {},
        onDayClick = {},
    )
}
