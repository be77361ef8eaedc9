/*
 * Holds a composable lambda that takes a flag. When the flag is true, it shows a centred string
 * resource on a rectangular colored band in the theme's surface color. When it is false, it leaves
 * an empty 28 dp tall gap. The text uses bodyMedium from the app's extra typography, read from
 * LocalExtraTypography.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * A true argument draws the label and false draws the spacer.
 */
internal val statisticScreenLabelContent: @Composable (Boolean) -> Unit = { hide: Boolean ->
    if (hide) {
        MaterialTheme.typography
        // The theme has to provide the app's extra typography
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        // Modifier order matters here. The background is applied before the padding, so the band
        // covers the 16 dp horizontal and 4 dp vertical insets around the text. fillMaxSize comes
        // last and sizes the content inside that padding.
        Text(
            text = stringResource(
                id = 2132017939
            ),
            modifier = Modifier
                .background(
                    color = colorResource(
                        id = 2131099850
                    ),
                    shape = RectangleShape
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 4.dp
                )
                .fillMaxSize(1f),
            color = MaterialTheme.colors.surface,
            textAlign = TextAlign.Center,
            style = extraTypography.bodyMedium
        )
    } else {
        // Only the height is set, so the spacer has zero width and reserves just 28 dp of vertical
        // space.
        Spacer(modifier = Modifier.height(28.dp))
    }
}
