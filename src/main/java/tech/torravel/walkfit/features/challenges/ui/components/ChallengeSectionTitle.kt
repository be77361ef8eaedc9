/*
 * Shows a one-line section heading, with an optional tappable value on the right. The heading
 * shrinks to fit one line and takes the width the value leaves free. The value appears only when
 * valueText is non-null. enabled both picks the value's colour and is passed on to the click
 * modifier. Both texts use the theme's subtitleLarge style.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_compose_core.extensions.clickableItem
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun ChallengeSectionTitle(
    text: String,
    modifier: Modifier = Modifier,
    valueText: String? = null,
    onValueClicked: () -> Unit = {},
    enabled: Boolean = true
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic height, so
    // the value text's fillMaxHeight matches the heading instead of growing without limit.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) measures the heading last, giving it only the width left after the value
        // text.
        val textModifier = Modifier
            .weight(1f)

        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

        // A heading too long for one line is scaled down rather than wrapped.
        AutoSizeTextString(
            text = text,
            modifier = textModifier,
            maxLines = 1,
            style = typography.subtitleLarge
        )

        // When valueText is null, only the heading is drawn and onValueClicked and enabled go
        // unused.
        if (valueText != null) {
            val valueTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

            // An enabled value uses the primary colour and a disabled one uses progressOverlay;
            // both branches throw if the theme does not provide WalkExtraColors.
            val valueColor = if (enabled) {
                val extraColors = LocalExtraColors.current as? WalkExtraColors
                    ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                extraColors.primary
            } else {
                val extraColors = LocalExtraColors.current as? WalkExtraColors
                    ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                extraColors.progressOverlay
            }

            // The click target covers the full row height because of fillMaxHeight.
            Text(
                text = valueText,
                modifier = Modifier
                    .fillMaxHeight()
                    .clickableItem(enabled = enabled, onClick = onValueClicked),
                color = valueColor,
                style = valueTypography.subtitleLarge
            )
        }
    }
}
