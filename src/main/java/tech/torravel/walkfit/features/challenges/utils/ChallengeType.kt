/*
 * Composable extensions turn a ChallengeType into localized text. challengeTitle fills templates
 * for New Year and monthly challenges, while challengeName maps monthly values to month names and
 * otherwise falls back to titleResId. Both read string resources, so they must run inside
 * composition.
 */
package tech.torravel.walkfit.features.challenges.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.challenges.titleResId
import java.time.LocalDate

@Composable
fun ChallengeType.challengeTitle() = when {
    this == ChallengeType.Special.NewYear -> stringResource(
        id = R.string.challenge_title_new_year,
        remember { LocalDate.now().year }
    )

    this == ChallengeType.Intro -> stringResource(id = R.string.start_challenge)
    this == ChallengeType.TwentyEightDay -> stringResource(id = R.string.challenge_type_28days_title)

    // Checked by type, so every Monthly value fills the template from its goal: formatted steps
    // first, then the day count.
    this is ChallengeType.Monthly -> stringResource(
        id = R.string.challenge_monthly_title_template,
        StepsProperty.formatSteps(goal.steps),
        goal.days
    )

    // A type matched by none of these branches reaches else and throws
    // NoWhenBranchMatchedException.
    this == ChallengeType.Weekly.Outdoor -> stringResource(id = R.string.challenge_weekly_title_outdoor)
    this == ChallengeType.Weekly.Indoor -> stringResource(id = R.string.challenge_weekly_title_indoor)
    else -> throw NoWhenBranchMatchedException()
}

@Composable
fun ChallengeType.challengeName() = stringResource(
    id = when {
        this == ChallengeType.Intro -> R.string.start_challenge_subtitle
        this == ChallengeType.TwentyEightDay -> R.string.challenge_type_28days_subtitle

        // Monthly values are matched by identity to a month name; any other type uses titleResId.
        this == ChallengeType.Monthly.DECEMBER -> R.string.challenge_month_december
        this == ChallengeType.Monthly.JANUARY -> R.string.challenge_month_january
        this == ChallengeType.Monthly.FEBRUARY -> R.string.challenge_month_february
        this == ChallengeType.Monthly.MARCH -> R.string.challenge_month_march
        this == ChallengeType.Monthly.APRIL -> R.string.challenge_month_april
        this == ChallengeType.Monthly.MAY -> R.string.challenge_month_may
        this == ChallengeType.Monthly.JUNE -> R.string.challenge_month_june
        this == ChallengeType.Monthly.JULY -> R.string.challenge_month_july
        this == ChallengeType.Monthly.AUGUST -> R.string.challenge_month_august
        this == ChallengeType.Monthly.SEPTEMBER -> R.string.challenge_month_september
        this == ChallengeType.Monthly.OCTOBER -> R.string.challenge_month_october
        this == ChallengeType.Monthly.NOVEMBER -> R.string.challenge_month_november

        else -> titleResId
    }
)
