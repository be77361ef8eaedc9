/*
 * Shows the confirmation alert for quitting a free walk, with its title, subtitle and button
 * labels read from string resources. The first button calls onCancelClick. The second, styled with
 * the primary button colours, calls onConfirmClick. The two buttons are laid out side by side, and
 * the caller's modifier is passed straight to SimpleAlert.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.alert.ButtonsOrientations
import tech.torravel.walkfit.components_compose.alert.SimpleAlert

@Composable
fun QuitFreeWalkSheet(
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SimpleAlert(
        title = stringResource(R.string.free_walk_v2_quit_alert_title),
        subTitle = stringResource(R.string.common_cannot_undone),
        firstButtonText = stringResource(R.string.free_walk_v2_quit_alert_negative_button),
        onFirstButtonClick = onCancelClick,
        secondButtonText = stringResource(R.string.free_walk_v2_quit_alert_positive_button),
        onSecondButtonClick = onConfirmClick,
        orientations = ButtonsOrientations.Horizontal,
        secondButtonColors = WalkButtonColors.primaryButtonColors(),
        modifier = modifier,
    )
}
