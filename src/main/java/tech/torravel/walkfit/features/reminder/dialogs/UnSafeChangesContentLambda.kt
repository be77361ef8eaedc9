/*
 * Preview of UnSafeChangesContent with both callbacks left as no-ops.
 */
package tech.torravel.walkfit.features.reminder.dialogs

import androidx.compose.runtime.Composable

internal val UnSafeChangesContentPreview: @Composable () -> Unit = {
    UnSafeChangesContent({}, {})
}
