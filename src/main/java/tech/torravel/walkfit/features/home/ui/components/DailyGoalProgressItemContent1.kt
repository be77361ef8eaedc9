/*
 * Holds a composable lambda that draws a given string as a centred title across the full width.
 * The title has 16 dp of space above it and on both sides, and its text style comes from the app's
 * extra typography.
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
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal object DailyGoalProgressItemContent1 {
    /**
     * The style lookup fails fast. If LocalExtraTypography.current is not a WalkExtraTypography,
     * the lambda throws IllegalStateException instead of drawing, so it must run inside a theme
     * that provides one.
     */
    val INSTANCE: @Composable (String) -> Unit = { first ->
        val modifier = Modifier.padding(top = 16.dp)
            .padding(horizontal = 16.dp)
        val comModifier = modifier.fillMaxWidth()
        MaterialTheme.typography
        val style = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(first, comModifier, textAlign = TextAlign.Center, style = style.title)
    }
}
