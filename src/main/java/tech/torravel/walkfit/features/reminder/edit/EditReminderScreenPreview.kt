/*
 * Renders EditReminderScreenContent in the IDE preview with the default state, enabled set to
 * true, the current time, the Personal category, a sample message, all seven weekdays selected and
 * no-op handlers.
 */
package tech.torravel.walkfit.features.reminder.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.collections.immutable.toPersistentSet
import tech.torravel.fitapps_compose_core.utils.rememberImmutableHolder
import tech.torravel.walkfit.features.reminder.create.EditableReminderState
import tech.torravel.walkfit.features.reminder.utils.getCategoryResId
import tech.torravel.walkfit.models.reminder.ReminderCategory

@Preview()
@Composable
private fun EditReminderScreenPreview() {
    // The arguments are positional, so their order must follow the parameter list of
    // EditReminderScreenContent.
    EditReminderScreenContent(
        EditableReminderState.Default,
        true,
        rememberImmutableHolder<LocalTime?>(LocalTime.now()),
        ReminderCategory.Personal.getCategoryResId(),
        "Some message",
        DayOfWeek.values().asIterable().toPersistentSet(),
        {},
        {},
        {},
        {},
        {},
    )
}
