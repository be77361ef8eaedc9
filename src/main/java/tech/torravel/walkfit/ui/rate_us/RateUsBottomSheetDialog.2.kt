/*
 * Builds the body of a rate-us sheet: a drag handle, an emoji that crossfades as the rating
 * changes, a title and subtitle, a star bar, a tooltip with an arrow, and a button that stays
 * disabled until a rating is chosen. The screen keeps no state of its own, so the caller owns
 * `rating`, gets new values through `onRatingChange` and must pass them back in. Every read of the
 * extra theme colors or typography throws during composition unless an enclosing theme supplies
 * the Walk types. The preview shows a fixed rating inside `ThemedSurface`.
 */
package tech.torravel.walkfit.ui.rate_us

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.RatingBar
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WhiteThemeBox
import tech.torravel.walkfit.components_compose.theme.ProvideAppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Stateless entry point: `rating` picks the emoji and decides whether the button is enabled. The
 * caller's `modifier` goes only on the inner `Column`, not on the `WhiteThemeBox` wrapper.
 */
@Composable
fun RateUsScreen(
    rating: Int,
    onRateClick: () -> Unit,
    onRatingChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) = WhiteThemeBox {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MaterialTheme.colors
        // If the provided extra colors are not `WalkExtraColors`, the safe cast gives null and
        // `error` throws, so composition fails instead of drawing with wrong colors.
        val colors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // Drag handle: a 31x4dp bar whose 2dp corner radius is half its height, which gives it
        // fully rounded ends.
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .size(
                    width = 31.dp,
                    height = 4.dp
                )
                .background(
                    color = colors.d,
                    shape = RoundedCornerShape(2.dp)
                )
        )
        // The crossfade is keyed on the drawable id, so it animates only when the chosen emoji
        // really changes.
        Crossfade(
            modifier = Modifier.padding(
                top = 25.dp
            ),
            targetState = when (rating) {
                1 -> R.drawable.emoji_cry_face
                2 -> R.drawable.emoji_tears_face
                3 -> R.drawable.emoji_stop_speaking
                4 -> R.drawable.emoji_shy_face
                5 -> R.drawable.emoji_cool_face
                else -> R.drawable.emoji_love_face
            },
            label = "emoji rating animation"
        ) { icon ->
            Image(
                painter = painterResource(id = icon),
                contentDescription = null
            )
        }
        MaterialTheme.typography
        // Same guarded lookup as for the colors: a theme that does not provide
        // `WalkExtraTypography` throws here.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = stringResource(id = R.string.rate_us_title),
            textAlign = TextAlign.Center,
            style = typography.e,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp
                )
                .fillMaxWidth(),
        )
        // Only the subtitle sits inside `ProvideAppContentAlpha`; the title and tooltip are
        // outside it and are not affected by what it provides.
        ProvideAppContentAlpha {
            Text(
                text = stringResource(id = R.string.rate_us_subtitle),
                textAlign = TextAlign.Center
            )
        }
        // Each tap goes straight to `onRatingChange`, and the bar shows only the `rating` the
        // caller passes back.
        RatingBar(
            modifier = Modifier
                .padding(
                    start = 28.dp,
                    top = 14.dp,
                    end = 28.dp
                )
                .fillMaxWidth(),
            rating = rating,
            onRatingChanged = onRatingChange
        )
        // `ConstraintLayout` lets the tooltip text fill the space to the left of the arrow,
        // whatever width the arrow takes.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 28.dp,
                    top = 20.dp,
                    end = 28.dp
                )
        ) {
            val (text, icon) = createRefs()
            MaterialTheme.typography
            val tooltipTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            MaterialTheme.colors
            val tooltipColors = LocalExtraColors.current as? WalkExtraColors
                ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            // The text is constrained between the parent's start and the icon's start, and
            // `fillToConstraints` makes its width exactly that gap, so long strings wrap before
            // they reach the arrow.
            Text(
                modifier = Modifier.constrainAs(text) {
                    top.linkTo(parent.top)
                    linkTo(
                        start = parent.start,
                        end = icon.start,
                        bias = 0.75f
                    )
                    width = Dimension.fillToConstraints
                },
                text = stringResource(id = R.string.rate_us_best_rating_tooltip),
                color = tooltipColors.r,
                textAlign = TextAlign.Center,
                style = tooltipTypography.l,
            )
            // The arrow is pinned to the top and inset 10dp from the parent's end.
            // `Color.Unspecified` means no tint is applied, so the drawable keeps its own colors.
            Icon(
                modifier = Modifier.constrainAs(icon) {
                    top.linkTo(parent.top)
                    end.linkTo(
                        anchor = parent.end,
                        margin = 10.dp
                    )
                },
                painter = painterResource(id = R.drawable.ic_arrow_rateus_24),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
        // `rating > 0` disables the button for 0 or a negative rating and enables it for any
        // positive value, with no upper bound checked.
        WalkButton(
            text = stringResource(id = R.string.rate_us_button),
            onClick = onRateClick,
            enabled = rating > 0,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 26.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
                .fillMaxWidth()
        )
    }
}

/**
 * The preview uses rating 3, which shows `emoji_stop_speaking` and an enabled button. Its
 * callbacks do nothing, so tapping stars in the preview leaves the rating unchanged.
 */
@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun RateUsScreenPreview() = ThemedSurface {
    RateUsScreen(
        rating = 3,
        onRateClick = {},
        onRatingChange = {}
    )
}
