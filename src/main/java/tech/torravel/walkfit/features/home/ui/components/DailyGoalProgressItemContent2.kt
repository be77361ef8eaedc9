/*
 * Holds a composable lambda that draws a goal string as a centred caption across the full width,
 * inside AppContentAlpha. It pairs with the title lambda but uses a different style and different
 * spacing.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal object DailyGoalProgressItemContent2 {
    val INSTANCE: @Composable (String) -> Unit = { goalText ->
        AppContentAlpha {
            // Only horizontal padding is applied, so unlike the title there is no top spacing.
            val modifier = Modifier.padding(horizontal = 16.dp)
            val comModifier = modifier.fillMaxWidth()
            MaterialTheme.typography
            // Throws IllegalStateException when the theme's extra typography is missing or of
            // another type, so callers need a WalkExtraTypography in scope.
            val style = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // The caption style, not the title style, sets this line apart from the title drawn
            // above it.
            Text(goalText, comModifier, textAlign = TextAlign.Center, style = style.caption)
        }
    }
}
