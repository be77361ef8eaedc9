/*
 * Renders a caller-supplied string as a centered, full-width subtitle styled with the subtitleText
 * style from WalkExtraTypography. Composition throws IllegalStateException if LocalExtraTypography
 * does not provide that type.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal class UpgradePlanBScreenSubtitleLambda(
    private val labelText: String,
) {

    @Composable
    operator fun invoke() {
        MaterialTheme.typography
        // The safe cast turns a missing or different extra typography into an explicit error
        // rather than a default style.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = labelText,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(16.dp),
            textAlign = TextAlign.Center,
            style = typography.subtitleText,
        )
    }
}
