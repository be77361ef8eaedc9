/*
 * Centered congratulation subtitle for the reached-level screen, styled with the walk-specific
 * extra typography that the surrounding theme must provide.
 */
package tech.torravel.walkfit.features.workout_plan.ui.congrats

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal val CongratsReachedLevelText: @Composable () -> Unit = {
    MaterialTheme.typography
    // The theme must provide the walk-specific extra typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(2132019324),
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = typography.subtitle
    )
}
