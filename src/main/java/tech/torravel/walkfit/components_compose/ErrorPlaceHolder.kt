/*
 * Renders an error screen as one column: an illustration, a centered title, a message and, only
 * when a click handler is given, a retry button. Both texts take their styles from
 * LocalExtraTypography, which must hold a WalkExtraTypography. Otherwise composition stops with an
 * IllegalStateException that points to the theme declaration. The outer Box places the whole
 * column according to alignment, which defaults to the center.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun ErrorPlaceHolder(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    alignment: Alignment = Alignment.Center
) {
    // modifier sizes the Box, so alignment only shows an effect when the Box is larger than the
    // column inside it.
    Box(modifier = modifier, contentAlignment = alignment) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so the image is treated as decorative. It fills the
            // available width less 64 dp on each side.
            Image(
                painter = painterResource(R.drawable.ic_no_internet_illustration),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 64.dp)
                    .fillMaxWidth()
            )
            // The cast returns null for any other typography type, and error() then throws instead
            // of falling back to a default style.
            val extraTypography = (LocalExtraTypography.current as? WalkExtraTypography) ?: error(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = extraTypography.title
            )
            // The typography is read again inside MediumContentAlphaProvider, so the message uses
            // whatever LocalExtraTypography holds in that scope, with the same check.
            MediumContentAlphaProvider {
                val messageTypography = (LocalExtraTypography.current as? WalkExtraTypography) ?: error(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 32.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = messageTypography.body
                )
            }
            // With a null onClick no button is drawn, and the placeholder is static text and image
            // only.
            onClick?.let {
                WalkButton(
                    text = stringResource(R.string.wof_experimental_retry),
                    onClick = it,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 32.dp)
                        .fillMaxWidth(),
                    colors = WalkButtonColors.secondaryButtonColors()
                )
            }
        }
    }
}
