/*
 * Shows a confirmation alert asking whether to quit the workout, with cancel and quit buttons laid
 * out side by side. The caller decides what each button does through the two callbacks, and the
 * quit callback is wired to the alert's positive button with the positive colour set. A preview
 * renders it inside the themed surface with empty callbacks.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.WalkThemedSurface
import tech.torravel.walkfit.components_compose.alert.ButtonsOrientations
import tech.torravel.walkfit.components_compose.alert.SimpleAlert

@Composable
fun QuitWorkoutSheet(
    onQuiteClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // All text comes from string resources, so the alert follows the device locale; the modifier
    // goes straight to the alert.
    SimpleAlert(
        modifier = modifier,
        orientations = ButtonsOrientations.Horizontal,
        title = stringResource(R.string.dlg_quit_workout_title),
        message = stringResource(R.string.dlg_quit_workout_message),
        cancelText = stringResource(R.string.action_cancel),
        onCancelClick = onCancelClick,
        positiveText = stringResource(R.string.dlg_quit_workout_positive),
        positiveColors = WalkButtonColors.positive(),
        onPositiveClick = onQuiteClick,
    )
}

/**
 * The preview passes no-op lambdas, so tapping either button in it does nothing.
 */
@Preview
@Composable
private fun QuiteWorkoutSheetPreview(){
    WalkThemedSurface {
        QuitWorkoutSheet(
            onQuiteClick = {},
            onCancelClick = {},
        )
    }
}
