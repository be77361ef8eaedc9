/*
 * Draws one benefit text of the challenge preview in at most two lines, in the bodyMedium style of
 * the WalkExtraTypography taken from LocalExtraTypography; the class holds only the text, and its
 * invoke operator is the composable body.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

private class BenefitItemLambda(
    private val text: String
) {
    @Composable
    operator fun invoke() {
        // The theme is read before the extra typography is resolved
        MaterialTheme.typography
        // Any other provided typography type, or none at all, ends in an IllegalStateException.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        // The 4.dp top padding is the same as the award subtitle's.
        AutoSizeTextString(
            text = text,
            modifier = Modifier.padding(top = 4.dp),
            maxLines = 2,
            style = typography.bodyMedium
        )
    }
}
