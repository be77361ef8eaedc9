/*
 * Previews the create-reminder screen in its error state, with the same empty inputs and
 * do-nothing callbacks as the default preview.
 */
package tech.torravel.walkfit.features.reminder.create

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalTime
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet
import tech.torravel.fitapps_compose_core.utils.rememberImmutableHolder

@Preview
@Composable
private fun CreateReminderScreenErrorPreview() {
    // Every ErrorType entry is placed in the state at once, so all error types show in one
    // preview. New enum entries are included here without editing this file.
    CreateReminderScreenContent(
        reminderState = EditableReminderState.ErrorState(
            EditableReminderState.ErrorType.entries.toPersistentSet()
        ),
        time = rememberImmutableHolder<LocalTime?>(LocalTime.now()),
        selectedDays = persistentSetOf(),
        title = "",
        onEnterMessage = {},
        onTimeClick = {},
        onBackClick = {},
        onDayClick = {},
    )
}
