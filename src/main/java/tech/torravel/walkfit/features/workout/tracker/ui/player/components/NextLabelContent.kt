/*
 * Draws the workout_player_next string across the full width in the bodyMedium style of
 * WalkExtraTypography.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal val nextLabelContent: @Composable () -> Unit = {
    MaterialTheme.typography
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.workout_player_next),
        style = extraTypography.bodyMedium
    )
}
