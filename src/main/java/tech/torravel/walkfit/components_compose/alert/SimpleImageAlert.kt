/*
 * Builds a fixed column for an image dialog: a centered title, a subtitle inside
 * AppContentAlphaProvider, a full-width image, and two stacked full-width buttons. The second
 * button is drawn with WalkButtonColors.transparentButtonColors. Both buttons are always rendered,
 * and the text styles come from walkExtraTypography, which throws IllegalStateException unless
 * LocalExtraTypography holds a WalkExtraTypography.
 */
package tech.torravel.walkfit.components_compose.alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.theme.AppContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Every parameter except modifier is required, and there is no orientation choice, so both actions
 * always appear, one above the other.
 */
@Composable
public fun SimpleImageAlert(
    title: String,
    subtitle: String,
    imagePainter: Painter,
    primaryButtonText: String,
    onPrimaryButtonClick: () -> Unit,
    secondaryButtonText: String,
    onSecondaryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is set both on the column and on each child, so the whole body stretches to the
    // available width once the navigation bar inset has been applied.
    Column(
        modifier
            .navigationBarsPadding()
            .fillMaxWidth(),
    ) {
        Text(
            title,
            Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            style = walkExtraTypography().titleMedium,
            textAlign = TextAlign.Center,
        )

        AppContentAlphaProvider {
            Text(
                subtitle,
                Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                style = walkExtraTypography().bodyLarge,
                textAlign = TextAlign.Center,
            )
        }

        // A null contentDescription marks the image as decorative for accessibility services. It
        // is laid out at full width inside 16dp side margins.
        Image(
            painter = imagePainter,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        )

        // No colors argument is passed here, so the primary button falls back to WalkButton's
        // default colors.
        WalkButton(
            primaryButtonText,
            onClick = onPrimaryButtonClick,
            Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        )

        // Only this last button has bottom padding, and those 16dp close off the bottom of the
        // column.
        WalkButton(
            secondaryButtonText,
            onClick = onSecondaryButtonClick,
            Modifier
                .padding(top = 12.dp, bottom = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            colors = WalkButtonColors.transparentButtonColors()
        )
    }
}

/**
 * Returns the provided extra typography, failing when it is not a [WalkExtraTypography].
 */
@Composable
private fun walkExtraTypography(): WalkExtraTypography =
    LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
