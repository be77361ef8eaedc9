package tech.torravel.walkfit.features.statistics.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import java.util.Locale
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

// Single-line, centered, upper-cased summary label.
internal val periodSummaryInfoLabel: @Composable (String) -> Unit = { text ->
    val upperText = text.uppercase(Locale.ROOT)
    val walkTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = upperText,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = walkTypography.summaryLabel
    )
}
