/*
 * Asks the user whether to keep editing or to discard unsaved changes, and reports a discard
 * through navigation. UnSafeChangesScreen wraps both actions in rememberDebouncedAction. Keep
 * editing only navigates back, while discard stores true under KEY_DISCARD_CHANGES on the nav
 * controller and then navigates back. UnSafeChangesContent stacks a title, a message and two
 * full-width buttons vertically, and calls the callbacks it receives. Its styles come from a
 * private walkExtraTypography that throws when the theme holds no WalkExtraTypography.
 */
package tech.torravel.walkfit.features.reminder.dialogs

import androidx.compose.foundation.layout.Column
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
import tech.torravel.walkfit.components_compose.theme.ProvideAppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_android.extensions.setCurrentResult
import tech.torravel.walkfit.features.reminder.R
import tech.torravel.walkfit.features.reminder.navigation.LocalRemindersNavigator
import tech.torravel.walkfit.shared.utils.rememberLambdaState

@Composable
fun UnSafeChangesScreen(modifier: Modifier = Modifier) {
    // Both action lambdas below capture this navigator instance.
    val navigator = LocalRemindersNavigator.current
    UnSafeChangesContent(
        onKeepEditingClick = rememberDebouncedAction {
            navigator.navigateBack()
        },
        onDiscardClick = rememberDebouncedAction {
            // The result is set before navigateBack, while this dialog is still the current
            // destination. Whatever reads the discard result must use the same key string.
            navigator.navController.setCurrentResult("KEY_DISCARD_CHANGES", true)
            navigator.navigateBack()
        },
        modifier = modifier,
    )
}

/**
 * This composable is public, unlike the internal DeleteReminderContent, so code outside this
 * module can call it with its own callbacks.
 */
@Composable
fun UnSafeChangesContent(
    onKeepEditingClick: () -> Unit,
    onDiscardClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read through delegation, so each button gets the state's current value instead of the
    // parameter passed in.
    val onKeepEditingClickState by rememberLambdaState(onKeepEditingClick)
    val onDiscardClickState by rememberLambdaState(onDiscardClick)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
    ) {

        Text(
            text = stringResource(R.string.unsaved_changes_title),
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = walkExtraTypography().titleMedium,
        )

        // Only the message is wrapped in ProvideAppContentAlpha. The title above sits outside it,
        // and this dialog's message gets no explicit color, unlike the delete dialog's.
        ProvideAppContentAlpha {
            Text(
                text = stringResource(R.string.unsaved_changes_message),
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = walkExtraTypography().bodyLarge,
                textAlign = TextAlign.Center,
            )
        }

        // The buttons fill the width and stack vertically rather than sharing a row. Keep editing
        // sits 28dp below the message.
        WalkButton(
            text = stringResource(R.string.unsaved_changes_keep),
            onClick = onKeepEditingClickState,
            modifier = Modifier
                .padding(start = 16.dp, top = 28.dp, end = 16.dp)
                .fillMaxWidth(),
            colors = WalkButtonColors.secondary(),
        )

        // The 32dp bottom padding closes the dialog, matching the 32dp top padding above the
        // title.
        WalkButton(
            text = stringResource(R.string.unsaved_changes_discard),
            onClick = onDiscardClickState,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp)
                .fillMaxWidth(),
            colors = WalkButtonColors.secondary(),
        )
    }
}

// The theme must provide a WalkExtraTypography as its extra typography.
@Composable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // The as? cast turns any other typography type into null, so a missing value and a wrong type
    // both throw here.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
