/*
 * Renders the home screen's daily motivation card: a hashtag line, a quote image, then the quote's
 * title with optional text and author. The card's background color and quote content animate
 * together from one transition keyed on the current quote. The background color comes from the
 * quote type's position in its enum, so neighboring types get different colors. The previews
 * render the card with a mock quote.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.models.motivation.MotivationQuoteType

import com.walkfit.weightloss.steptracker.pedometer.R

@Composable
fun DailyMotivationCard(
    quote: MotivationQuote,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The transition tracks the whole quote object, so any change to the passed quote (by
    // equality) drives both the color animation and the crossfade below from the same target
    // state.
    val transition = updateTransition(targetState = quote, label = "quate")

    // This animates between the old and new quote type's colors. If both quotes share a type, the
    // target color is unchanged and the background stays still.
    val color by transition.animateColor { quote ->
        quote.type.quoteTypeColor()
    }

    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        color = color,
    ) {
        // The click handler and ripple are enabled only when onClick is supplied. Padding comes
        // after clickable, so the 20dp inset area also responds to taps.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .clickable(enabled = onClick != null) { onClick?.invoke() }
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This fails fast with an exception unless the surrounding theme supplies the
            // Walk-specific typography. The card can only be shown under a theme that provides
            // both extra typography and extra colors.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            val extraColors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = stringResource(id = R.string.motivation_item_hash_tag),
                color = extraColors.textPrimary,
                style = extraTypography.body
            )
            Image(
                painter = painterResource(id = R.drawable.img_quotes),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 40.dp)
                    .width(70.dp)
                    .height(60.dp)
            )
            // When the quote changes, the old and new content fade across each other.
            // animateContentSize smooths the height jump between quotes that have a different
            // number of lines or sections.
            transition.Crossfade(
                modifier = Modifier.animateContentSize()
            ) { displayedQuote ->
                Column(modifier = Modifier.fillMaxWidth(1f)) {
                    Text(
                        text = displayedQuote.title,
                        color = extraColors.textPrimary,
                        style = extraTypography.headline,
                    )
                    // An empty text skips both the spacer and the Text, so no stray 10dp gap is
                    // left before the author.
                    if (displayedQuote.text.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = displayedQuote.text,
                            color = extraColors.textPrimary,
                            style = extraTypography.body,
                        )
                    }
                    // The same rule applies to the author: the 10dp spacer appears only when there
                    // is an author to separate.
                    if (displayedQuote.author.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = displayedQuote.author,
                            color = extraColors.textPrimary,
                            style = extraTypography.body
                        )
                    }
                }
            }
        }
    }
}

// Card colors alternate by the position of the quote type in its enum.
fun MotivationQuoteType.quoteTypeColor(): Color {
    // indexOf returns the constant's position in declaration order. For example, index 0 gives the
    // first color, 1 gives the second and 2 gives the first again.
    return if (MotivationQuoteType.values().indexOf(this) % 2 == 0) {
        Color(0xFFFDC18A)
    } else {
        Color(0xFFFFD980)
    }
}

@Preview
@Composable
private fun DailyMotivationCardWithoutAuthorPreview() {
    ThemedSurface {
        DailyMotivationCard(quote = MockHomeElements.MOTIVATION_QUOTE_1)
    }
}

@Preview
@Composable
private fun DailyMotivationCardWithAuthorPreview() {
    ThemedSurface {
        DailyMotivationCard(quote = MockHomeElements.MOTIVATION_QUOTE_1)
    }
}

@Preview
@Composable
private fun DailyMotivationCardWithAuthorAndAvatarPreview() {
    ThemedSurface {
        DailyMotivationCard(quote = MockHomeElements.MOTIVATION_QUOTE_1)
    }
}
