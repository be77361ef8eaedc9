/*
 * Draws the achievements card for the current walking streak and the total number of walk days.
 * The header row centers the title and a streak caption between a leading spacer and a trailing
 * slot, which holds either the share button or a spacer of the same width. Below it, a box places
 * the streak number and subtitle over a flame or minimal-streak image, and a footer shows the
 * total count highlighted inside a sentence. A positive currentStreak decides the caption, the
 * share button and the image. Every typography, color and shape lookup goes through currentAs,
 * which throws if the theme does not provide the Walk extra types.
 */
package tech.torravel.walkfit.features.achievements.ui.components

import tech.torravel.walkfit.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.styleSubstring
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.WalkIconButtonResource
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow

/**
 * Stateless: everything shown comes from currentStreak and totalDays, and sharing is left to the
 * caller through onShareClick. A negative currentStreak takes the same branches as zero, but the
 * number and the subtitle still use the value as given.
 */
@Composable
internal fun CurrentStreak(
    currentStreak: Int,
    totalDays: Int,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding comes before applyShadow, so the shadow modifier works on the area already inset
    // by 12dp on each side.
    Surface(
        modifier = modifier
            .padding(horizontal = 12.dp)
            .applyShadow(MaterialTheme.shapes.medium),
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // This spacer has the width of an icon button and mirrors the trailing slot, so
                // the title column sits centered across the whole card and not just left of the
                // share button.
                Spacer(Modifier.width(Dimens.IconButton.size))

                // With weight(1f), the text column takes all the width left between the two
                // icon-sized slots.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Text(
                        text = stringResource(R.string.screen_achievements_current_streak_title),
                        style = LocalExtraTypography.currentAs<WalkExtraTypography>().subtitleLarge,
                        textAlign = TextAlign.Center,
                    )

                    MediumContentAlphaProvider {
                        Text(
                            text = if (currentStreak > 0) {
                                // The count is passed as both the plural quantity and the format
                                // argument, so 1 selects the singular form and, for example, 5
                                // selects the plural form with "5" inserted.
                                pluralStringResource(
                                    R.plurals.screen_achievements_current_streak_days,
                                    currentStreak,
                                    currentStreak
                                )
                            } else {
                                // A zero or negative streak uses a separate string instead of the
                                // plural resource, since in English Android picks the "other" form
                                // for 0, not "zero".
                                stringResource(R.string.screen_achievements_current_streak_no_streak)
                            },
                            style = LocalExtraTypography.currentAs<WalkExtraTypography>().captionLarge,
                            textAlign = TextAlign.Center,
                        )
                    }

                }

                // Sharing is offered only while a streak is running.
                if (currentStreak > 0) {
                    WalkIconButtonResource(
                        onClick = onShareClick,
                        iconRes = R.drawable.ic_share_2,
                    )
                } else {
                    // Keeps the header balanced with the leading spacer when there is no share
                    // button.
                    Spacer(Modifier.width(Dimens.IconButton.size))
                }
            }

            // The box takes a fixed fraction of the card width, about 44.5%. IntrinsicSize.Min
            // makes its height follow the image, so the overlaid column's fillMaxHeight matches
            // the artwork instead of growing without bound.
            Box(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(0.44512194f)
                    .height(IntrinsicSize.Min)
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.TopStart
            ) {
                // Drawn first, so the Box stacks the following column on top of it. It is
                // decorative, so contentDescription is null and screen readers skip it.
                Image(
                    painter = painterResource(
                        id = when (currentStreak > 0) {
                            true -> R.drawable.img_flame
                            false -> R.drawable.img_streak_min
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                )

                // Filling the image's height with center arrangement centers the number and
                // subtitle vertically over the artwork, and the 22dp inset keeps them inside its
                // edges.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 22.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Shown for every value, so a streak of 0 still prints "0" over the minimal
                    // image.
                    Text(
                        text = currentStreak.toString(),
                        modifier = Modifier.fillMaxWidth(),
                        style = LocalExtraTypography.currentAs<WalkExtraTypography>().displayMedium,
                        textAlign = TextAlign.Center,
                    )

                    MediumContentAlphaProvider {
                        // Unlike the header caption, this always uses the plural resource, so a
                        // zero streak gets whatever form the locale picks for 0.
                        Text(
                            text = pluralStringResource(
                                R.plurals.screen_achievements_current_streak_subtitle,
                                currentStreak,
                                currentStreak
                            ),
                            modifier = Modifier.fillMaxWidth(),
                            style = LocalExtraTypography.currentAs<WalkExtraTypography>().bodyMedium,
                            textAlign = TextAlign.Center,
                        )
                    }

                }
            }

            MediumContentAlphaProvider {
                // Both branches give an AnnotatedString, so the single Text below handles the
                // styled sentence and the plain fallback alike. The fallback is used whenever
                // totalDays is zero or negative.
                val text = if (totalDays > 0) {
                    val totalCount = pluralStringResource(
                        R.plurals.screen_achievements_total_walks_count,
                        totalDays,
                        totalDays
                    )
                    // The count string is inserted into the sentence, so styleSubstring can find
                    // it inside totalText.
                    val totalText = stringResource(R.string.screen_achievements_total_walks_count_text, totalCount)
                    // Typography and colors are read here, outside remember, because currentAs is
                    // composable and cannot run inside remember's non-composable calculation.
                    val typography = LocalExtraTypography.currentAs<WalkExtraTypography>()
                    val colors = LocalExtraColors.currentAs<WalkExtraColors>()
                    // Keyed only on the two strings, so the span is rebuilt when totalDays or the
                    // locale text changes. A theme change with the same strings reuses the earlier
                    // styling.
                    remember(totalCount, totalText) {
                        buildAnnotatedString {
                            append(totalText)
                            // Highlights the count inside the full sentence
                            styleSubstring(
                                totalText,
                                totalCount,
                                typography.subtitleMedium.copy(
                                    color = colors.accentColor,
                                ).toSpanStyle(),
                            )
                        }
                    }
                } else {
                    AnnotatedString(stringResource(R.string.shared_Today_short))
                }

                // Modifier order matters here: the first padding is an outer margin, the
                // background with the tiny shape is painted inside it, and the final 8dp padding
                // spaces the text within that background.
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 8.dp)
                        .fillMaxWidth()
                        .background(
                            colorResource(R.color.background_light),
                            LocalExtraShapes.currentAs<WalkExtraShapes>().tiny
                        )
                        .padding(8.dp),
                    textAlign = TextAlign.Center,
                    style = LocalExtraTypography.currentAs<WalkExtraTypography>().captionLarge,
                )
            }

        }
    }
}

// Reads the provided theme extra and requires it to be of the expected type
@Composable
private inline fun <reified T : Any> CompositionLocal<*>.currentAs(): T =
    current as? T
        ?: error("No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
