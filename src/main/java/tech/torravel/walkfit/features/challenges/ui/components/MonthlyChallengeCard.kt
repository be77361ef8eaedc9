/*
 * Renders a monthly challenge by mapping a ChallengeItem.Monthly onto the shared ChallengeCard:
 * image URL, award icon, days-left label, name and title. The isCurrentMonth flag decides the
 * layout: the current month gets a compact card, and any other month gets a locked overlay in the
 * card's content slot. When progress data is present, a trailing column adds a progress bar and a
 * value-of-goal line, colored and styled from the Walk-specific extra theme values.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import tech.torravel.walkfit.R.string as Strings
import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.domain.awards.extensions.getAwardIconRes
import tech.torravel.walkfit.domain.challenges.extensions.getMonthlyImageUrl
import tech.torravel.walkfit.domain.challenges.extensions.toChallengeAwardType
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengeItem
import tech.torravel.walkfit.features.challenges.utils.challengeName
import tech.torravel.walkfit.features.challenges.utils.challengeTitle

/**
 * Stateless; both click callbacks are passed straight through to ChallengeCard.
 */
@Composable
fun MonthlyChallengeCard(
    data: ChallengeItem.Monthly,
    onShowMoreClick: () -> Unit,
    onItemClick: () -> Unit,
    modifier: Modifier,
) {
    // The image URL and award icon are remembered with data.type as the key, so they are
    // recomputed only when the type changes. daysLeftToEnd serves as both the plural quantity and
    // the format argument, so a value of 3 picks the plural form for 3 and prints 3.
    ChallengeCard(
        previewUrl = remember(data.type) { data.type.getMonthlyImageUrl() },
        awardIconRes = remember(data.type) { data.type.toChallengeAwardType().getAwardIconRes() },
        durationText = pluralStringResource(R.plurals.challenges_days_left, data.daysLeftToEnd, data.daysLeftToEnd),
        title = data.type.challengeName(),
        description = data.type.challengeTitle(),
        modifier = modifier,
        onShowMoreClick = onShowMoreClick,
        onItemClick = onItemClick,
        isCompact = data.isCurrentMonth,
        content = if (data.isCurrentMonth) null else {
            {
                // Only built when the month is not the current one. The align call depends on the
                // receiver scope that ChallengeCard gives its content lambda, and it pins the lock
                // panel to the bottom of the card.
                LockedChallengeCard(
                    count = data.daysLeftToEnd,
                    modifier = Modifier
                        .padding(20.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    message = stringResource(Strings.challenges_months_left),
                )
            }
        },
        trailingContent = data.challengeProgress?.let { challengeProgress ->
            {
                // This whole block exists only when challengeProgress is non-null; with null
                // progress, trailingContent is null and no bar or text is drawn.
                Column {
                    MaterialTheme.colors
                    // If the theme supplies any other extra-colors type, or none, error throws an
                    // IllegalStateException and composition fails with this message.
                    val extraColors = LocalExtraColors.current as? WalkExtraColors
                        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    LinearProgressIndicator(
                        progress = remember(challengeProgress) {
                            // Remembered with the progress object as the key, so the fraction is
                            // read again only when challengeProgress changes by equality.
                            challengeProgress.fraction
                        },
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .height(6.dp),
                        backgroundColor = extraColors.progressColor,
                        strokeCap = StrokeCap.Round,
                    )
                    MediumContentAlphaProvider {
                        MaterialTheme.typography
                        // Read inside MediumContentAlphaProvider, so the text below is drawn with
                        // that provider's content alpha. A missing or foreign typography type
                        // fails the same way as the colors lookup.
                        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                        // Formats the progress value and goal into one string resource, for
                        // example a value of 12 and a goal of 50 filled into that resource's
                        // pattern.
                        Text(
                            text = stringResource(
                                id = Strings.challenges_progress_distance_with_goal,
                                challengeProgress.value,
                                challengeProgress.goal,
                            ),
                            style = extraTypography.bodyMedium,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .padding(horizontal = 20.dp)
                                .fillMaxWidth()
                        )
                    }
                }
            }
        }
    )
}
