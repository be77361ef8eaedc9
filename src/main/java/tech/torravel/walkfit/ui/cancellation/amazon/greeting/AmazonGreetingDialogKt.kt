/*
 * Draws the greeting sheet on a white surface with square bottom corners: a gift card image, a
 * title, a dimmed description and a claim button, stacked and centred. It holds no state, and the
 * only input it acts on is the button tap, which goes straight to onClick. Both texts require the
 * current extra typography to be WalkExtraTypography and fail at once otherwise.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.greeting

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun AmazonGreetingScreenContent(onClick: () -> Unit, modifier: Modifier = Modifier) {
    WhiteThemeSurface(
        modifier = modifier,
        shape = {
            MaterialTheme.shapes.medium.copy(
                bottomStart = ZeroCornerSize,
                bottomEnd = ZeroCornerSize
            )
        }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The size is fixed at 136 by 79 dp, and contentDescription is null, so accessibility
            // services treat the image as decorative.
            Image(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .width(136.dp)
                    .height(79.dp),
                painter = painterResource(id = tech.torravel.walkfit.components.R.drawable.amazon_gift_card_simple),
                contentDescription = null,
            )
            Text(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.cancellation_gift_title),
                style = (LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )).titleMedium,
                textAlign = TextAlign.Center
            )
            // Wraps the description so it is drawn at a medium content alpha, giving it less
            // emphasis than the title.
            MediumContentAlphaProvider {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 24.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.cancellation_gift_description),
                    style = (LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )).bodyRegularMedium,
                    textAlign = TextAlign.Center
                )
            }
            // The 32 dp vertical padding adds space both above and below the button, and its label
            // comes from the shared compose components resources rather than the app's own
            // strings.
            InnerWalkButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 32.dp)
                    .fillMaxWidth(),
                text = stringResource(id = tech.torravel.walkfit.components_compose.R.string.walk_claim),
                onClick = onClick,
            )
        }
    }
}
