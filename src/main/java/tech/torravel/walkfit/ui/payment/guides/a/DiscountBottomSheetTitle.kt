/*
 * Builds and shows a partly styled discount title. Two line strings are read from resources and
 * formatted into a combined text. The spans of that text that match each line get the theme's
 * subtitleLarge style, tinted with the current content color. The result is shown in a Text padded
 * 16 dp on the top and sides, with bodyMedium as its base style.
 */
package tech.torravel.walkfit.ui.payment.guides.a

import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_core.extensions.withStyle
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
private fun DiscountBottomSheetTitle() {
    val color = LocalContentColor.current
    // Throws IllegalStateException during composition if the extra typography provided here is
    // missing or is not a WalkExtraTypography.
    val tString = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    val firstLine = stringResource(R.string.guides_discount_bottom_sheet_first_line)
    val secondLine = stringResource(R.string.guides_discount_bottom_sheet_second_line)
    // The combined text comes from a format string that takes firstLine and secondLine as its two
    // arguments.
    val discountText = stringResource(R.string.common_guides_discount_title, firstLine, secondLine)
    // Keyed on every input that the annotated string depends on, so it is rebuilt only when one of
    // them changes; recompositions with the same strings, typography and color reuse the built
    // value.
    val discountTitle = remember(discountText, firstLine, secondLine, tString, color) {
        buildAnnotatedString {
            val style = tString.subtitleLarge.toSpanStyle().copy(color = color)
            append(discountText)
            // Styling is applied only after the whole text has been appended; the extension
            // receives the full text and the substring to style.
            withStyle(discountText, firstLine, style)
            withStyle(discountText, secondLine, style)
        }
    }
    // This is the same local lookup with the same cast and failure rule as tString; its bodyMedium
    // sets the base style beneath the annotated spans.
    val textTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    Text(
        text = discountTitle,
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp),
        style = textTypography.bodyMedium
    )
}
