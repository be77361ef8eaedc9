/*
 * Defines the centered caption composable as a top-level lambda value, which the intro screen
 * passes to MediumContentAlphaProvider. It loads two string resources, bolds the second where it
 * appears inside the first, and draws the result in the theme's caption style. It fails if the
 * theme does not provide WalkExtraTypography.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro

import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

val healthDataIntoLambda: @Composable () -> Unit = {
    val firstAnnotation = stringResource(R.string.health_data_into_screen_caption_first_part)
    val secondAnnotation = stringResource(R.string.health_data_into_screen_caption_second_part)
    val text = remember(firstAnnotation, secondAnnotation) {
        buildAnnotatedString {
            append(firstAnnotation)
            // The second part, where it occurs in the first, is set in bold.
            val start = firstAnnotation.indexOf(secondAnnotation)
            // indexOf returns -1 when the second part is absent, which leaves the text unstyled,
            // and only the first match is bolded. For a first part "Track your walk" and a second
            // part "walk", start is 11 and the bold span covers 11 until 15.
            if (start >= 0) addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + secondAnnotation.length)
        }
    }
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

    Text(
        text = text,
        modifier = Modifier
            .padding(top = 20.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = typography.captionStyle,
    )
}
