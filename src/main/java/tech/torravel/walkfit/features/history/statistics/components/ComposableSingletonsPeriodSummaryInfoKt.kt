/*
 * Renders a title string in upper case, centered on a single line. It uses a text style taken from
 * the app's extra typography.
 */
package tech.torravel.walkfit.features.history.statistics.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import tech.torravel.fitapps_compose_material2.theme.extra.ExtraTypographyLocal
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * A missing or different extra typography makes the safe cast yield null, so the lambda throws
 * IllegalStateException. uppercase() ignores the device locale, and text beyond one line is cut
 * off.
 */
val periodSummaryTitleLambda: @Composable ((String) -> Unit) = { text: String ->
    MaterialTheme.typography
    // The extra typography has to be provided by the app's theme
    val extraTypography = ExtraTypographyLocal.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = text.uppercase(),
        style = extraTypography.n,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}
