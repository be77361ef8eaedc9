package tech.torravel.walkfit.features.reminder.dialogs

import androidx.compose.runtime.Composable

// Delete reminder screen with no-op callbacks
internal val DeleteReminderScreenPreview: @Composable () -> Unit = {
    DeleteReminderContent({}, {})
}
