/*
 * Holds a text composable for the workout program screen that shows the about message, padded and
 * stretched to full width, and styled from the theme's extra typography.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R as MainR
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Padding comes before fillMaxWidth, so the text spans the width left inside the 16 dp side
 * insets, below an 8 dp top gap. The cast fails during composition with an IllegalStateException
 * naming the expected class if the current extra typography is missing or of another type.
 */
internal val composableLambda: @Composable () -> Unit = {
    Text(
        modifier = Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        text = stringResource(MainR.string.workout_program_about_message),
        // The extra typography must be provided as WalkExtraTypography by the theme
        style = (LocalExtraTypography.current as? WalkExtraTypography
            ?: error(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                    "Check your ExtendedMaterialTheme declaration"
            )).messageStyle,
    )
}
