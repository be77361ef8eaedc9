/*
 * Maps each challenge award type to its localized title text. Each type is looked up through
 * Compose stringResource, so the mapping can run only inside composable code and follows the
 * current locale. The when branches cover the additional, monthly and weekly groups, one string
 * resource per value.
 */
package tech.torravel.walkfit.features.achievements.utils

import tech.torravel.walkfit.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import tech.torravel.walkfit.models.awards.AwardType

/**
 * Must be called during composition, because stringResource reads the current resources from the
 * composition. The result is read again on recomposition, so a locale change updates the title.
 */
@Composable
fun AwardType.ChallengeAwardType.getAwardTitle(): String {
    // This when is an expression with no else branch, so the compiler makes it cover every
    // subtype. Adding a new challenge award variant stops this from compiling until it is given a
    // title here.
    return when (this) {
        AwardType.ChallengeAwardType.Additional.TwentyEightDay -> {
            stringResource(id = R.string.awards_additional_28_days_title)
        }
        AwardType.ChallengeAwardType.Additional.Intro -> {
            stringResource(id = R.string.awards_additional_intro_title)
        }
        AwardType.ChallengeAwardType.Additional.NewYear -> {
            stringResource(id = R.string.awards_additional_new_year_title)
        }
        // The months are not in calendar order. That is harmless, because each branch matches
        // exactly one value, so the order of branches never changes the result.
        AwardType.ChallengeAwardType.Monthly.AUGUST -> {
            stringResource(id = R.string.awards_monthly_august_title)
        }
        AwardType.ChallengeAwardType.Monthly.DECEMBER -> {
            stringResource(id = R.string.awards_monthly_december_title)
        }
        AwardType.ChallengeAwardType.Monthly.FEBRUARY -> {
            stringResource(id = R.string.awards_monthly_february_title)
        }
        AwardType.ChallengeAwardType.Monthly.JANUARY -> {
            stringResource(id = R.string.awards_monthly_january_title)
        }
        AwardType.ChallengeAwardType.Monthly.JULY -> {
            stringResource(id = R.string.awards_monthly_july_title)
        }
        AwardType.ChallengeAwardType.Monthly.JUNE -> {
            stringResource(id = R.string.awards_monthly_june_title)
        }
        AwardType.ChallengeAwardType.Monthly.MARCH -> {
            stringResource(id = R.string.awards_monthly_march_title)
        }
        AwardType.ChallengeAwardType.Monthly.MAY -> {
            stringResource(id = R.string.awards_monthly_may_title)
        }
        AwardType.ChallengeAwardType.Monthly.NOVEMBER -> {
            stringResource(id = R.string.awards_monthly_november_title)
        }
        AwardType.ChallengeAwardType.Monthly.OCTOBER -> {
            stringResource(id = R.string.awards_monthly_october_title)
        }
        AwardType.ChallengeAwardType.Monthly.SEPTEMBER -> {
            stringResource(id = R.string.awards_monthly_september_title)
        }
        AwardType.ChallengeAwardType.Monthly.APRIL -> {
            stringResource(id = R.string.awards_monthly_april_title)
        }

        AwardType.ChallengeAwardType.Weekly.Indoor -> {
            stringResource(id = R.string.awards_weekly_indoor_title)
        }
        AwardType.ChallengeAwardType.Weekly.Outdoor -> {
            stringResource(id = R.string.awards_weekly_outdoor_title)
        }
    }
}
