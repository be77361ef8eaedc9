/*
 * Previews the editable reminder block in its default state: current time, Monday selected, an
 * empty message and callbacks that do nothing.
 */
package tech.torravel.walkfit.features.reminder.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.fitapps_compose_core.utils.rememberImmutableHolder

@Preview
@Composable
private fun EditableReminderPreview() {
    EditableReminderContent(
        state = EditableReminderState.Default,
        time = rememberImmutableHolder<LocalTime?>(LocalTime.now()),
        days = remember {
            // Wrapped in remember so recomposition reuses the same set instance instead of
            // building a new one each time.
            persistentSetOf(DayOfWeek.MONDAY)
        },
        message = "",
        onMessageChange = {},
        onTimeClick = {},
        onDeleteClick = {},
        onDayClick = {},
    )
}
