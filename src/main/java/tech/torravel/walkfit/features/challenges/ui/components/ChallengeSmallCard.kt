/*
 * Draws one tappable challenge row for a vertical stack of cards: an award icon, the challenge's
 * type label and title, a status area, and an arrow. The caller's two flags set the card's corner
 * rounding, side clipping and bottom divider, so a list can join cards by setting them per
 * position. The status area crossfades between a progress bar with a value/goal caption when
 * progress is non-null and a one-line description when it is null. Colors and text styles come
 * from two private helpers that read the walk theme's extra values and throw if the enclosing
 * theme does not supply them.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import tech.torravel.walkfit.R
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.core_compose.extensions.clipSidesToBounds
import tech.torravel.walkfit.core_compose.extensions.drawVerticalDivider
import tech.torravel.walkfit.domain.awards.extensions.getAwardIconRes
import tech.torravel.walkfit.domain.challenges.extensions.toChallengeAwardType
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.challenges.titleResId

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChallengeSmallCard(
    challengeType: ChallengeType,
    progress: ChallengeProgress?,
    roundedTop: Boolean,
    roundedBottom: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // skip rounding sides if card is not on the edges
    val round = 18.dp
    // The flags place the card in a stack: the first card has rounded top corners, the last one
    // rounded bottom corners, and a card that is both gets all four.
    val roundTop = if (roundedTop) round else 0.dp
    // With both flags false, all four radii are 0.dp, so a middle card gets a square shadow shape;
    // with both true, every corner is 18.dp.
    val roundBottom = if (roundedBottom) round else 0.dp

    // The shadow shape follows the same corners, so it matches the rounded edges. The last card
    // gets no vertical divider.
    Surface(
        onClick = onClick,
        modifier = modifier
            .clipSidesToBounds(!roundedTop)
            .then(
                if (!roundedBottom) {
                    // walkExtraColors throws IllegalStateException here if the enclosing theme
                    // does not provide WalkExtraColors.
                    Modifier.drawVerticalDivider(color = walkExtraColors().divider)
                } else Modifier
            )
            .applyShadow(
                RoundedCornerShape(
                    topStart = roundTop,
                    topEnd = roundTop,
                    bottomEnd = roundBottom,
                    bottomStart = roundBottom
                )
            ),
    ) {
        // The row has a fixed height of 110.dp, so every card in a stack is the same height
        // whichever status branch is shown.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Keyed on challengeType, so the award-type mapping and icon lookup run again only
            // when the card is given a different type.
            val iconRes = remember(challengeType) { challengeType.toChallengeAwardType().getAwardIconRes() }
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(55.dp),
            )
            // weight(1f) gives the text column all the width left after the 55.dp image and the
            // arrow icon, which keeps the arrow at the row's end and lets one-line texts
            // ellipsize.
            Column(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
            ) {
                ChallengeTypeLabel(
                    type = challengeType,
                    modifier = Modifier.padding(bottom = 4.dp),
                )

                // The title is capped at one line and ellipsized, so a long title cannot push the
                // status area out of the fixed-height row.
                Text(
                    text = stringResource(challengeType.titleResId),
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = walkExtraTypography().cardTitle,
                )
                // The crossfade target is only whether progress exists, so a change in the
                // progress value updates the bar in place, and only a switch between started and
                // not started animates.
                Crossfade(progress != null, label = "Challenge progress cross fade animation") { inProgress ->
                    if (inProgress) {
                        // The lambda reads the current progress, not the crossfade key, so while
                        // the in-progress side fades out after progress turns null, this let draws
                        // nothing.
                        progress?.let {
                            Column {
                                // Recomputed only when progress changes by equality, so
                                // recompositions with the same progress reuse the fraction.
                                val fraction = remember(progress) { progress.fraction }

                                LinearProgressIndicator(
                                    progress = fraction,
                                    modifier = Modifier
                                        .padding(top = 4.dp, end = 20.dp)
                                        .height(6.dp)
                                        .fillMaxWidth(),
                                    backgroundColor = walkExtraColors().divider,
                                    strokeCap = StrokeCap.Round,
                                )
                                // This when is used as a value with no else, so the compiler
                                // requires every ChallengeType case here, and a new type must be
                                // given a label before this compiles.
                                val labelResId = when (challengeType) {
                                    ChallengeType.Intro,
                                    ChallengeType.TwentyEightDay -> {
                                        R.string.challenge_goal_format_microsteps_progress
                                    }

                                    is ChallengeType.Monthly -> R.string.challenge_goal_format_meters_progress

                                    ChallengeType.Special.NewYear,
                                    ChallengeType.Weekly.Outdoor,
                                    ChallengeType.Weekly.Indoor -> R.string.special_challenges_progressbar_label
                                }
                                // The format gets progress.value first and progress.goal second;
                                // this caption has no line limit, unlike the description in the
                                // other branch.
                                Text(
                                    text = stringResource(id = labelResId, progress.value, progress.goal),
                                    modifier = Modifier
                                        .padding(top = 4.dp)
                                        .fillMaxWidth(),
                                    style = walkExtraTypography().caption,
                                )
                            }
                        }
                    } else {
                        // When there is no progress, the status area shows a description of the
                        // challenge at medium content alpha instead of a bar.
                        MediumContentAlphaProvider {
                            val context = LocalContext.current
                            val label = when (challengeType) {
                                is ChallengeType.Weekly -> {
                                    // The inner when must also cover every Weekly case without an
                                    // else, so Indoor and Outdoor are the only Weekly types it
                                    // accepts.
                                    val stringRes = when (challengeType) {
                                        ChallengeType.Weekly.Indoor -> R.string.body_exercise_description_indoor
                                        ChallengeType.Weekly.Outdoor -> R.string.body_exercise_description
                                    }
                                    context.getString(stringRes)
                                }

                                ChallengeType.Intro -> context.getString(R.string.microsteps_intro_week_challenges_description_start)
                                ChallengeType.TwentyEightDay -> context.getString(R.string.microsteps_21days_challenges_description_start)
                                ChallengeType.Special.NewYear -> context.getString(R.string.microsteps_new_year_challenges_description_start)
                                is ChallengeType.Monthly -> {
                                    // The Monthly label takes its numbers from the challenge
                                    // type's own goal, not from progress. The first argument is
                                    // goal.steps divided by 1000, and the second is goal.days as
                                    // it stands.
                                    context.getString(
                                        R.string.challenge_goal_format_meters,
                                        (challengeType.goal.steps / 1000).toString(),
                                        challengeType.goal.days.toString()
                                    )
                                }
                            }
                            // The description is held to one ellipsized line so it fits the fixed
                            // 110.dp row.
                            Text(
                                text = label,
                                modifier = Modifier
                                    .padding(top = 4.dp)
                                    .fillMaxWidth(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = walkExtraTypography().caption
                            )
                        }
                    }
                }
            }
            // Color.Unspecified leaves the drawable's own colors untinted, and the null
            // description treats the arrow as decorative.
            Icon(
                painter = painterResource(id = R.drawable.ic_challenge_small_card_arrow),
                tint = Color.Unspecified,
                contentDescription = null,
            )
        }
    }
}

// Extra colors of the walk theme; fails when the theme does not provide them
@Composable
@ReadOnlyComposable
private fun walkExtraColors(): WalkExtraColors {
    MaterialTheme.colors
    // The safe cast turns an instance of another type into null, so a value that is not
    // WalkExtraColors also reaches the throw.
    return LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

// Extra typography of the walk theme; fails when the theme does not provide it
@Composable
@ReadOnlyComposable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // As with colors, a typography value that is not WalkExtraTypography becomes null here and
    // leads to the IllegalStateException.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
