/*
 * Draws a card for challenges that are still locked. A shadowed Surface holds a centred column
 * with a plural count title, a lock illustration and the given message, and a small circled
 * padlock badge sits over the card's top-right corner. count both picks the plural form and fills
 * it, and message is shown verbatim. Walk theme extras come from composition locals, and a missing
 * or mismatched provider throws IllegalStateException.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import tech.torravel.walkfit.R
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow

/**
 * modifier has no default. Its shadow is added on top of whatever the caller passes.
 */
@Composable
internal fun LockedChallengeCard(message: String, count: Int, modifier: Modifier) {
    // applyShadow takes the theme's large shape, so the shadow outline follows that shape.
    Surface(
        modifier = modifier.applyShadow(MaterialTheme.shapes.large),
        content = {
            Box {
                // The column centres each child horizontally. Both texts also fill the width with
                // centred alignment, so long strings wrap centred.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    MaterialTheme.typography
                    // The title and message each read the same typography local separately. Either
                    // read fails if the theme does not provide WalkExtraTypography.
                    val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // count is the plural selector and the format argument; for example, 3 picks
                    // the "other" form in English and prints 3.
                    Text(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        text = pluralStringResource(R.plurals.home_lock_challenges, count, count),
                        style = titleTypography.buttonSmall,
                        textAlign = TextAlign.Center
                    )
                    // An Unspecified tint keeps the illustration's own colours, and a null
                    // contentDescription leaves it out of accessibility.
                    Icon(
                        modifier = Modifier.padding(top = 14.dp),
                        painter = painterResource(id = R.drawable.illustration_lock_challenge),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                    MaterialTheme.typography
                    val messageTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // The 32dp side padding is wider than the title's 16dp, and the 20dp bottom
                    // padding closes the card's content.
                    Text(
                        modifier = Modifier
                            .padding(top = 10.dp, bottom = 20.dp)
                            .padding(horizontal = 32.dp)
                            .fillMaxWidth(),
                        text = message,
                        style = messageTypography.bodyMedium,
                        textAlign = TextAlign.Center
                    )
                }
                MaterialTheme.colors
                // The colour lookup runs in the outer Box scope, because only the badge uses
                // borderColor.
                val extraColors = LocalExtraColors.current as? WalkExtraColors
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // The badge is declared after the column, so it draws on top. It is a 30dp circle
                // outlined at 1dp, inset 12dp from the top-end corner by the BoxScope align.
                Box(
                    modifier = Modifier
                        .padding(12.dp)
                        .size(30.dp)
                        .border(1.dp, extraColors.borderColor, CircleShape)
                        .align(Alignment.TopEnd)
                ) {
                    // The 16dp padlock is centred in the 30dp ring and keeps its own colours.
                    Icon(
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.Center),
                        painter = painterResource(id = R.drawable.img_lock_pad),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
            }
        }
    )
}
