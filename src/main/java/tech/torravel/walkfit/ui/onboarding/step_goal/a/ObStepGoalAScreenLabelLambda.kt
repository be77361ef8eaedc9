/*
 * Renders an uppercase chip label from the most-popular title string, callable only inside an
 * AnimatedVisibilityScope. The text uses the primary color on a chip background in the Walk
 * theme's mini shape and is styled with its captionMedium typography. Like the other screen
 * pieces, it throws if the Walk theme extras are missing.
 */
package tech.torravel.walkfit.ui.onboarding.step_goal.a

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun AnimatedVisibilityScope.ObStepGoalAScreenLabelLambda() {
    // Kotlin's uppercase() without a locale uses the invariant locale, so the casing does not
    // depend on the device language.
    val label: String =
        stringResource(
            id = R.string.ob_amount_of_steps_pick_how_many_steps_section_most_popular_title)
            .uppercase()

    // Modifier order matters here: the 4dp start padding sits outside the chip, the background
    // fills what remains, and the inner 6dp by 2dp padding keeps the text off the chip's edges.
    Text(
        text = label,
        modifier = Modifier
            .padding(start = 4.dp)
            .background(colorResource(R.color.component_chip_most_popular_background), (LocalExtraShapes.current as? WalkExtraShapes ?: throw IllegalStateException(
                """
          No instance of ${WalkExtraShapes::class.java.name} provided. Check your ExtendedMaterialTheme declaration
        """.trimIndent()
            )).mini)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = MaterialTheme.colors.primary,
        style = (LocalExtraTypography.current as? WalkExtraTypography ?: throw IllegalStateException(
            """
          No instance of ${WalkExtraTypography::class.java.name} provided. Check your ExtendedMaterialTheme declaration
        """.trimIndent()
        )).captionMedium,
    )
}
