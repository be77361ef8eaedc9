/*
 * Holds a top-level composable lambda that draws the lake_signals string as full-width text,
 * padded 4dp at the top, in the subtitleLarge style of WalkExtraTypography.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * LocalExtraTypography must hold a WalkExtraTypography. If it holds another type or null, the as?
 * cast yields null and the elvis throws IllegalStateException, so this lambda works only under a
 * theme that provides one.
 */
val composableLambda: @Composable () -> Unit = {
    val text = stringResource(id = R.string.lake_signals)
    // Reads the current Material typography; the value itself is not used
    MaterialTheme.typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(top = 4.dp),
        style = typography.subtitleLarge
    )
}
