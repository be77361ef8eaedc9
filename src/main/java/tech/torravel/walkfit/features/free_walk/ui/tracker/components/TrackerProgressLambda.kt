/*
 * Holds a composable lambda that draws one centred string resource with 2 dp of horizontal
 * padding. It uses the bodyLarge style from the app's extra typography.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.components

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

/**
 * Reads LocalExtraTypography on each composition. If the provided value is null or not a
 * WalkExtraTypography, it throws IllegalStateException, so it must be called inside a theme that
 * supplies one.
 */
internal val trackerProgressLabelContent: @Composable () -> Unit = {
    MaterialTheme.typography
    // The theme has to provide the app's extra typography
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(
            id = 2132017940
        ),
        modifier = Modifier.padding(horizontal = 2.dp),
        textAlign = TextAlign.Center,
        style = extraTypography.bodyLarge
    )
}
