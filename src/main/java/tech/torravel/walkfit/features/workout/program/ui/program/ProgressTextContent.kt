/*
 * Shows how many of the program's workouts are done out of the total, as a single line of
 * subtitle-styled text.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramState

internal class ProgressTextContent(
    private val state: WorkoutProgramState,
) {

    @Composable
    operator fun invoke() {
        // When progressInfo is null, both counts format as 0, so the line still renders before any
        // progress is known.
        val text = stringResource(
            R.string.challenge_preview_workouts_progress,
            state.progressInfo?.current ?: 0,
            state.progressInfo?.total ?: 0,
        )
        // Read the base theme before looking up the extended one.
        MaterialTheme.typography
        // The extended typography must be a WalkExtraTypography supplied by an enclosing theme.
        // Any other instance, or none at all, throws IllegalStateException during composition.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            style = typography.subtitle,
        )
    }
}
