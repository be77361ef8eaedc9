/*
 * Shows the time picker's explanatory message as plain text in the Walk body-medium style.
 */
package tech.torravel.walkfit.features.reminder.create

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
internal fun EditableReminderText() {
    val text = stringResource(id = R.string.glp_reminders_time_picker_message)
    MaterialTheme.typography
    // bodyMedium is read only from WalkExtraTypography, so a theme that provides no such instance
    // fails with IllegalStateException. The reminders top bar title uses the same check.
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = text,
        style = extraTypography.bodyMedium
    )
}
