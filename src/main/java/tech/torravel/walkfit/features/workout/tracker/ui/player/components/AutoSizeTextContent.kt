/*
 * Draws one centered line of large text. The receiver is AnimatedContentScope, so the lambda can
 * be passed as animated content, and its String parameter is the value being shown. The box fills
 * its space and centers the AutoSizeText, which is held to one line, set in the h1Extra style and
 * kept 24dp from each side.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal val autoSizeTextContent: @Composable AnimatedContentScope.(String) -> Unit = { text ->
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        MaterialTheme.typography
        // As in the other player components, composition fails with IllegalStateException unless
        // the theme provides WalkExtraTypography.
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        AutoSizeText(
            modifier = Modifier.padding(horizontal = 24.dp),
            text = text,
            style = extraTypography.h1Extra,
            textAlign = TextAlign.Center,
            maxLines = 1,
            color = MaterialTheme.colors.d()
        )
    }
}
