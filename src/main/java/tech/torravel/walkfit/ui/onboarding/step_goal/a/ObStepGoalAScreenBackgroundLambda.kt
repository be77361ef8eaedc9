/*
 * Draws a full-width panel, inset 16dp from each side and filled with the Walk theme's background
 * color in its tiny shape. As a BoxScope extension, it can only be called inside a Box.
 */
package tech.torravel.walkfit.ui.onboarding.step_goal.a

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes

@Composable
fun BoxScope.ObStepGoalAScreenBackgroundLambda() {
    // Throws rather than falling back when the provided extras are not the Walk variants, so a
    // screen outside the Walk theme fails on its first composition.
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            """
          No instance of ${WalkExtraColors::class.java.name} provided. Check your ExtendedMaterialTheme declaration
        """.trimIndent()
        )
    val shapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            """
          No instance of ${WalkExtraShapes::class.java.name} provided. Check your ExtendedMaterialTheme declaration
        """.trimIndent()
        )
    // Padding comes before background, so the 16dp margins stay unpainted. With no content and no
    // height modifier, the height follows the parent's minimum constraint.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(colors.background, shapes.tiny)
    )
}
