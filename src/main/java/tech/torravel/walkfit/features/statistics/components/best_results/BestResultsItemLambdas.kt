/*
 * Holds two composable text slots, held as values of type @Composable (String) -> Unit. Both read
 * the app's typography from the theme locals and stop composition with IllegalStateException when
 * the provided instance is not the app-specific subclass. explanationLambda draws a centred note
 * on a tinted rounded background. textLambda draws one line of caption text inside
 * MediumContentAlphaProvider.
 */
package tech.torravel.walkfit.features.statistics.components.best_results

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Each as? cast gives null when the local is missing or has another type, and the elvis then
 * throws. Modifier order sets the layout. The top 12 dp and horizontal 10 dp of padding lie
 * outside the background. fillMaxWidth stretches the tinted area across what remains, shapes.tiny
 * rounds its corners, and the last 8 dp of padding separates the text from the tinted edge.
 */
internal val explanationLambda: @Composable (String) -> Unit = { explanation ->
    // The theme must provide the app's own shapes and typography
    val shapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = explanation,
        modifier = Modifier
            .padding(top = 12.dp)
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .background(color = Color(0xFFEFFAF2), shape = shapes.tiny)
            .padding(8.dp),
        style = typography.bodyMedium,
        textAlign = TextAlign.Center,
    )
}

/**
 * Unlike explanationLambda, this one checks only the typography local, because it uses no shapes.
 */
internal val textLambda: @Composable (String) -> Unit = { text ->
    MediumContentAlphaProvider {
        // The lookup happens inside the provider's content, so it reads the typography local as
        // seen within that scope.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // maxLines = 1 keeps the text to a single line, and fillMaxWidth gives it the full width
        // of its parent.
        AutoSizeText(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1,
            style = typography.captionLarge,
        )
    }
}
