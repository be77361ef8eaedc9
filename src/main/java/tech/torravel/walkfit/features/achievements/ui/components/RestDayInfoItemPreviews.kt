/*
 * Holds one composable lambda that draws a single line of text in the Walk-specific restDayInfo
 * text style. The text comes from a string resource referenced by a raw numeric id rather than an
 * R constant. The style comes from LocalExtraTypography cast to WalkExtraTypography, and if that
 * instance is missing or of another type the lambda throws IllegalStateException.
 */
package tech.torravel.walkfit.features.achievements.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

object RestDayInfoItemPreviews {
    /**
     * Padding is applied before fillMaxWidth, so the 16dp end gap and the 2dp top and 14dp bottom
     * gaps sit outside the filled width. There is no start padding, so the text begins at the
     * parent's start edge.
     */
    internal val restDayInfoLambda: @Composable () -> Unit = {
        val modifier = Modifier
            .padding(top = 2.dp, end = 16.dp, bottom = 14.dp)
            .fillMaxWidth()
        val text = stringResource(2132019021)
        // Reads the theme typography; the value itself is not used
        MaterialTheme.typography
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            modifier = modifier,
            style = extraTypography.restDayInfo
        )
    }
}
