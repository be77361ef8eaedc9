/*
 * Builds the subtitle shown in the integrations promo dialog. Two integration names are formatted
 * into a localized sentence, and each name is then marked with the theme's regular 18 subtitle
 * span in the current content color. The text is drawn centered, full width, with 16dp padding on
 * start, top and end. A private helper reads the theme's extra typography and throws if it is not
 * of the requested type.
 */
package tech.torravel.walkfit.ui.integrations

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_core.extensions.append
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Declared as a getter, so each read of this property returns a new lambda, and its composable
 * body runs wherever that lambda is invoked.
 */
internal val promoDialogContent: @Composable () -> Unit
    get() = {
        val integration1 = stringResource(R.string.dlg_integration_subtitle_google_fit_fitbit)
        val integration2 = stringResource(R.string.dlg_integration_subtitle_wearos_app)
        val subtitle = stringResource(R.string.dlg_integration_subtitle, integration1, integration2)

        val typography = MaterialTheme.typography.extraTypography<WalkExtraTypography>()
        val contentColor = LocalContentColor.current
        val style = remember(typography.subtitleRegular18, contentColor) {
            // The span is keyed on the typography style and the content color; the copy replaces
            // the style's own color with the content
            // color.
            typography.subtitleRegular18.toSpanStyle().copy(color = contentColor)
        }
        val annotatedString = remember(subtitle, integration1, integration2, style) {
            // The annotated string is rebuilt whenever the subtitle, either name or the span
            // style changes.
            buildAnnotatedString {
                // The full sentence goes in first as plain text; the next two calls pass that
                // sentence, one name and the span style to the imported append overload.
                append(subtitle)

                // Highlights each integration name inside the subtitle
                append(subtitle, integration1, style)
                append(subtitle, integration2, style)
            }
        }

        Text(
            text = annotatedString,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.extraTypography<WalkExtraTypography>().contentMain15,
        )
    }

/** Returns the extra typography provided by the theme, failing if none of type [T] is provided. */
@Composable
private inline fun <reified T : Any> Typography.extraTypography(): T =
    LocalExtraTypography.current as? T
        ?: throw IllegalStateException(
            "No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
