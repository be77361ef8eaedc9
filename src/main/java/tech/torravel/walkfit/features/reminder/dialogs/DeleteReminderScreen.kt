/*
 * Shows a confirmation dialog for deleting a reminder and reports the user's choice back through
 * navigation. DeleteReminderScreen takes the navigator from LocalRemindersNavigator and wraps each
 * button action in rememberDebouncedAction. DeleteReminderContent only lays out a title, a message
 * and two buttons, and calls whatever callbacks it is given. Cancel only navigates back. Delete
 * first stores true under KEY_DELETE_REMINDER on the nav controller and then navigates back. Text
 * styles come from walkExtraTypography, which throws when the theme holds no WalkExtraTypography.
 */
package tech.torravel.walkfit.features.reminder.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.theme.highContentColor
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_android.extensions.setCurrentResult
import tech.torravel.walkfit.features.reminder.R
import tech.torravel.walkfit.features.reminder.navigation.LocalRemindersNavigator
import tech.torravel.walkfit.shared.utils.rememberLambdaState

@Composable
fun DeleteReminderScreen(modifier: Modifier = Modifier) {
    // Both action lambdas below capture this navigator instance.
    val navigator = LocalRemindersNavigator.current

    DeleteReminderContent(
        onCancelClick = rememberDebouncedAction {
            navigator.navigateBack()
        },
        onDeleteClick = rememberDebouncedAction {
            // The result is stored before navigating back, while this dialog is still the current
            // destination. The key string must match the one used wherever the result is read.
            navigator.navController.setCurrentResult("KEY_DELETE_REMINDER", true)
            navigator.navigateBack()
        },
        modifier = modifier,
    )
}

@Composable
internal fun DeleteReminderContent(
    onCancelClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // These are read through property delegation, so the buttons receive each state's current
    // value rather than the raw parameters.
    val onCancelClickState by rememberLambdaState(onCancelClick)
    val onDeleteClickState by rememberLambdaState(onDeleteClick)

    // navigationBarsPadding keeps the buttons clear of the system navigation bar inset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
    ) {

        Text(
            text = stringResource(R.string.delete_reminder_confirmation_delete),
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = walkExtraTypography().titleMedium,
        )
        // The message sets highContentColor directly, while the title keeps the default text
        // color.
        Text(
            text = stringResource(R.string.delete_reminder_confirmation_text),
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .fillMaxWidth(),
            style = walkExtraTypography().bodyLarge,
            color = highContentColor(),
            textAlign = TextAlign.Center,
        )

        // Each button has weight 1f, so they split the row evenly. The 6dp end and start paddings
        // leave a 12dp gap between them.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 28.dp, end = 16.dp, bottom = 32.dp)
                .fillMaxWidth(),
        ) {
            WalkButton(
                text = stringResource(R.string.delete_reminder_button_cancel),
                onClick = onCancelClickState,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .weight(1f),
                colors = WalkButtonColors.secondary(),
            )
            WalkButton(
                text = stringResource(R.string.delete_reminder_button_delete),
                onClick = onDeleteClickState,
                modifier = Modifier
                    .padding(start = 6.dp)
                    .weight(1f),
                colors = WalkButtonColors.secondary(),
            )
        }
    }
}

// The theme must provide a WalkExtraTypography as its extra typography.
@Composable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // The as? cast yields null when the local holds a different typography type. So a missing
    // typography and a wrong one both end in this exception.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
