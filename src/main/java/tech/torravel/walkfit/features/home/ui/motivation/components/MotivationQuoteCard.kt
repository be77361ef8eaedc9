/*
 * Renders a motivational quote as a rounded card whose background color and quote body animate
 * whenever the quote argument changes. A single transition keyed on the quote drives two things:
 * the background color, taken from backgroundColor on the quote's type, and a crossfade between
 * the old and new quote content. The extra typography and colors are read from composition locals
 * and must be the walk-specific subclasses, otherwise composition throws. The author row, with an
 * optional circular avatar loaded asynchronously, is shown only when the quote carries an author
 * resource.
 */
package tech.torravel.walkfit.features.home.ui.motivation.components

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.rememberImageRequest
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.models.motivation.MotivationQuoteType

/**
 * The opt-in covers the Crossfade extension on Transition used below. When onClick is null the
 * card still renders but clicks are disabled, so no ripple or tap handling occurs.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun MotivationQuoteCard(
    quote: MotivationQuote,
    modifier: Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The target is the whole quote, so the color animation and the crossfade share one transition
    // and stay in step whenever a different quote value arrives.
    val transition = updateTransition(targetState = quote, label = "quate")
    // The color interpolates from the previous quote type's background to the new one, so with
    // neighbouring types it moves between the two alternating colors.
    val color: Color by transition.animateColor(
        targetValueByState = { it.type.backgroundColor() },
    )

    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        color = color,
    ) {
        // Because clickable comes before padding in the chain, the tappable area includes the 20dp
        // padding, not just the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = onClick != null,
                    onClick = { onClick?.invoke() },
                )
                .padding(20.dp),
        ) {
            val title = stringResource(id = R.string.home_quote)
            // The safe cast plus elvis turns a missing or differently typed extra typography into
            // an IllegalStateException during composition instead of a silent fallback.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // Same rule for colors: only a WalkExtraColors instance provides textSecondary here.
            val colors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = title,
                color = colors.textSecondary,
                style = typography.caption,
            )

            Image(
                painter = painterResource(id = R.drawable.ic_quote),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 40.dp)
                    .width(70.dp)
                    .height(60.dp),
            )

            // During the fade both the outgoing and incoming quote are composed.
            // animateContentSize smooths the height change when the quote text or author row
            // differs in size. The lambda's quote parameter shadows the function argument, so each
            // copy renders its own state.
            transition.Crossfade(
                modifier = Modifier.animateContentSize(),
            ) { quote ->
                Column {
                    val quoteText = stringResource(quote.quoteRes)
                    val quoteTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    Text(
                        text = quoteText,
                        modifier = Modifier.padding(top = 20.dp),
                        style = quoteTypography.title,
                    )

                    // Without an author resource no row is created at all, so an avatarLink on an
                    // anonymous quote is never shown.
                    quote.authorRes?.let { authorRes ->
                        Row(
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            val avatarLink = quote.avatarLink
                            // A null, empty or whitespace-only link skips the image, and the
                            // author text then starts at the row's edge.
                            if (!avatarLink.isNullOrBlank()) {
                                AsyncImage(
                                    model = rememberImageRequest(url = avatarLink),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(end = 8.dp)
                                        .size(45.dp)
                                        .clip(CircleShape),
                                    contentScale = ContentScale.Crop,
                                )
                            }
                            val authorText = stringResource(id = authorRes)
                            val authorTypography = LocalExtraTypography.current as? WalkExtraTypography
                                ?: throw IllegalStateException(
                                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                )
                            // fillMaxWidth inside the Row takes whatever width remains after the
                            // 45dp avatar and its 8dp gap.
                            Text(
                                text = authorText,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                style = authorTypography.body,
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * Фон меняется для соседних цитат.
 * Метод вернет цвет в зависимости от индекса значения MotivationQuoteType.
 */

fun MotivationQuoteType.backgroundColor(): Color =
    if (MotivationQuoteType.entries.indexOf(this) % 2 == 0) {
        // For example, the first declared constant has index 0, which is even and gets this color,
        // and the second has index 1, which gets the other. Reordering the enum constants
        // therefore swaps their colors.
        Color(0xFFFDC18A)
    } else {
        Color(0xFFFFD980)
    }
