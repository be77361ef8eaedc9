/*
 * Shows the confirmation sheet for quitting a workout, built on SimpleAlert with its two buttons
 * side by side. The first button cancels through onCancelClick. The second button has primary
 * colours and quits through onQuiteClick. All four strings come from the components_compose
 * module's resources, not this feature's R.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.alert.ButtonsOrientations
import tech.torravel.walkfit.components_compose.alert.SimpleAlert

@Composable
internal fun QuitWorkoutSheet(
    onQuiteClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
) = SimpleAlert(
    title = stringResource(tech.torravel.walkfit.components_compose.R.string.quitting_workout_sheet_title),
    subTitle = stringResource(tech.torravel.walkfit.components_compose.R.string.quitting_workout_sheet_description),
    firstButtonText = stringResource(tech.torravel.walkfit.components_compose.R.string.quiting_workout_sheet_cancel_button),
    onFirstButtonClick = onCancelClick,
    modifier = modifier,
    orientations = ButtonsOrientations.Horizontal,
    secondButtonText = stringResource(tech.torravel.walkfit.components_compose.R.string.quiting_workout_sheet_quit_button),
    secondButtonColors = WalkButtonColors.primaryButtonColors(),
    onSecondButtonClick = onQuiteClick
)
