/*
 * Holds a RowScope composable that draws a SectionLinearProgressIndicator of five sections at
 * currentIndex 1, using the theme's primary color and progressBackground from WalkExtraColors as
 * background. It throws IllegalStateException when LocalExtraColors does not hold a
 * WalkExtraColors, so it must run inside a theme that provides one.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.ui.SectionLinearProgressIndicator
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

/**
 * Padding comes before fillMaxWidth, so the indicator spans the available width less 56 dp at the
 * end; one 4 dp spacing value sets both corner size and the gap between sections.
 */
internal val topAppBarContent19: @Composable RowScope.() -> Unit = {
    val modifier = Modifier
        .padding(end = 56.dp)
        .fillMaxWidth()
    val spacing = 4.dp
    val cornerSize = spacing
    val color = MaterialTheme.colors.primary
    MaterialTheme.colors
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    SectionLinearProgressIndicator(
        currentIndex = 1,
        sectionCount = 5,
        modifier = modifier,
        color = color,
        cornerSize = cornerSize,
        backgroundColor = extraColors.progressBackground,
        gapSize = spacing,
    )
}
