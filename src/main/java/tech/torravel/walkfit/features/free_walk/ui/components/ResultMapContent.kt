/*
 * Holds a composable lambda that draws a placeholder in a padded column filling its space: an
 * empty-map icon above a centred caption. The caption's style comes from the app's extra
 * typography, so the lambda must run inside a theme that provides a WalkExtraTypography.
 */
package tech.torravel.walkfit.features.free_walk.ui.components

import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Items stack from the top and are centred horizontally, with 16dp padding applied before
 * fillMaxSize so the content sits inset from the edges.
 */
internal val resultMapContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified applies no tint, so the drawable keeps its own colours. The null
        // contentDescription leaves the icon out of accessibility services.
        Icon(
            painter = painterResource(R.drawable.common_empty_map),
            contentDescription = null,
            tint = Color.Unspecified
        )

        // In the typography lookup below, the safe cast yields null when the current extra
        // typography is any other type, and the Elvis operator then throws with a message pointing
        // at the theme declaration, so a wrong theme fails as soon as this composes.
        MaterialTheme.typography
        // The extra typography must be the app's own WalkExtraTypography
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )

        // The caption sits 8dp below the icon and uses centred alignment so that wrapped lines
        // stay aligned under the centred icon.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.my_route_map_placeholder_text_map_mode_tracker),
            style = typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}
