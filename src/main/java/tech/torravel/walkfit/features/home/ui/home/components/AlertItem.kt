/*
 * Shows a home-screen alert banner whose description contains a localized alert type name. That
 * name is underlined and tagged so that only taps on it call onClick. The row draws the extra
 * theme's main color behind a shadow with rounded bottom corners, then shows a decorative icon and
 * the clickable text. Extra colors and typography must be provided as the Walk subtypes, or
 * composition throws.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.annotateSubstring
import tech.torravel.fitapps_compose_core.utils.roundedCornerShape
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.mediumContentColor
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem.Alert

@Composable
fun AlertItem(
    item: Alert,
    onClick: () -> Unit,
    modifier: Modifier
) {

    // The when has no else branch, so each new alert type needs a branch here and in the next
    // when. The name is also the substring that gets linked.
    val typeStr = when (item.type) {
        Alert.AlertType.BatteryOptimization -> stringResource(R.string.home_alert_type_battery_optimization)
        Alert.AlertType.OutdatedWearOSApp -> stringResource(R.string.home_alert_type_outdated_wear_os_app)
    }
    // The type name is passed as a format argument, which is how it ends up inside the description
    // where the link search finds it.
    val textStr = when (item.type) {
        Alert.AlertType.BatteryOptimization -> stringResource(R.string.home_alert_description_on, typeStr)
        Alert.AlertType.OutdatedWearOSApp -> stringResource(R.string.home_alert_description_wear_os, typeStr)
    }

    val textColor = mediumContentColor()
    // Keyed on both strings and the color, so the styled text is rebuilt only when the localized
    // text or the theme's content color changes.
    val annotatedLinkString = remember(textStr, typeStr, textColor) {
        buildAnnotatedString {
            withStyle(style = SpanStyle(color = textColor)) {
                append(textStr)
                // Marks the alert type inside the description as the clickable link
                annotateSubstring(textStr, typeStr) { start, end ->
                    addStyle(
                        style = SpanStyle(textDecoration = TextDecoration.Underline),
                        start = start,
                        end = end
                    )
                    // This tag is what the click handler below queries, so both must stay "link".
                    addStringAnnotation(
                        tag = "link",
                        annotation = "link",
                        start = start,
                        end = end
                    )
                }
            }
        }
    }

    // Extra colors are provided through a composition local next to the Material colors
    MaterialTheme.colors
    // The safe cast plus throw means a missing or different extra-color type fails composition
    // with this message.
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    val mainColor = extraColors.main

    // Modifier order matters here. The rectangle is drawn behind everything, then the shadow uses
    // the rounded bottom shape, then the background, and finally the padding inside it.
    Row(
        modifier = modifier
            .drawBehind { drawRect(color = mainColor) }
            .applyShadow(
                shape = roundedCornerShape(bottom = Dimens.Shapes.large)
            )
            .background(color = mainColor, shape = RectangleShape)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A null description marks the icon as decorative for accessibility. An unspecified tint
        // keeps the drawable's own colors.
        Icon(
            painter = painterResource(id = R.drawable.ic_alert),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 12.dp)
                .size(20.dp),
            tint = Color.Unspecified
        )

        MaterialTheme.typography
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        // The tap offset is matched against the link annotation's range. If the type name spans
        // characters 10 to 30, a tap at 15 calls onClick, while a tap at 5 does nothing.
        ClickableText(
            text = annotatedLinkString,
            style = extraTypography.body
        ) { offset ->
            annotatedLinkString.getStringAnnotations("link", offset, offset).firstOrNull()?.let { onClick() }
        }
    }
}

/**
 * Runs once per value from AlertTypeProvider. An empty lambda and a bare Modifier are enough to
 * render.
 */
@Preview
@Composable
private fun AlertItemPreview(
    @PreviewParameter(AlertTypeProvider::class) type: Alert.AlertType
) {
    MaterialTheme {
        AlertItem(Alert(type), {}, Modifier)
    }
}
