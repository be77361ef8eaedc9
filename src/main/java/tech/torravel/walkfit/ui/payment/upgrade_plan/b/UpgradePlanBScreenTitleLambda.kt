/*
 * Renders a caller-supplied AnnotatedString as the centered title, keeping its span styling, on
 * top of the titleText style from WalkExtraTypography. It throws IllegalStateException when
 * LocalExtraTypography does not provide that type.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal class UpgradePlanBScreenTitleLambda(
    private val annotatedText: AnnotatedString,
) {

    @Composable
    operator fun invoke() {
        MaterialTheme.typography
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = annotatedText,
            modifier = Modifier
                .padding(top = 20.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(1f),
            textAlign = TextAlign.Center,
            style = typography.titleText,
        )
    }
}
