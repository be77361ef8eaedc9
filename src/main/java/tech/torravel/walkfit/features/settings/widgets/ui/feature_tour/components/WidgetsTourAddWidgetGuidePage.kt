/*
 * Renders a vertically scrolling guide page: a header with a title and a three-line subtitle from
 * string resources, then an image supplied by the caller. Only the third subtitle line can carry a
 * style. isPlainStyle picks between an empty style and the theme's extra primary color. The
 * colored branch needs WalkExtraColors to be provided through LocalExtraColors, otherwise
 * composition throws.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.R as StringR

@Composable
internal fun WidgetsTourAddWidgetGuidePage(
    painter: Painter,
    isPlainStyle: Boolean,
    modifier: Modifier = Modifier,
) {
    // The column fills the given space and scrolls, so a tall image under the header can still be
    // reached.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        WidgetsTourPageHeader(
            title = stringResource(id = StringR.string.widgets_feature_tour_add_guide_title),
            subtitle = buildAnnotatedString {
                // Each description part goes on its own line. The third part also gets a trailing
                // newline, so the subtitle ends with a line break.
                append(stringResource(id = StringR.string.widgets_feature_tour_add_guide_description_1))
                append('\n')
                append(stringResource(id = StringR.string.widgets_feature_tour_add_guide_description_2))
                append('\n')

                // Only text appended inside this block gets the chosen span. The first two lines
                // keep whatever default style the header applies.
                withStyle(
                    style = if (isPlainStyle) {
                        // An empty SpanStyle leaves every attribute unspecified, so the third line
                        // looks like the others.
                        SpanStyle()
                    } else {
                        MaterialTheme.colors
                        // The safe cast gives null when the provided colors are not a
                        // WalkExtraColors instance. That null turns into an IllegalStateException
                        // instead of a silent fallback color.
                        val extraColors = LocalExtraColors.current as? WalkExtraColors
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        SpanStyle(color = extraColors.primary)
                    }
                ) {
                    // stringResource can be called here because buildAnnotatedString and withStyle
                    // are inline, so this lambda runs during composition.
                    append(stringResource(id = StringR.string.widgets_feature_tour_add_guide_description_3))
                    append('\n')
                }
            }
        )

        // The image is decorative, so the null description keeps accessibility services from
        // announcing it. FillWidth scales it to the width left after the 16dp side insets and
        // keeps its aspect ratio, starting 32dp below the header.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth,
        )
    }
}
