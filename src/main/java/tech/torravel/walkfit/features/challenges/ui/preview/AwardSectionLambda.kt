/*
 * Draws a single-line subtitle for a challenge award: the award type picks a string resource, and
 * the text uses bodyMedium from the WalkExtraTypography provided through LocalExtraTypography. The
 * invoke operator is the composable body, so each recomposition resolves the string and the
 * typography again.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.awards.AwardType.ChallengeAwardType

private class AwardSectionLambda(
    private val awardType: ChallengeAwardType
) {
    @Composable
    operator fun invoke() {
        // The when is an expression without an else branch, so it must cover every award type; a
        // new award kind or Monthly constant will not compile until it is given a string here.
        val title = stringResource(
            id = when (awardType) {
                is ChallengeAwardType.Additional -> R.string.challenges_preview_additional_award_subtitle
                // Months map to four subtitles in groups of three, and December, January and
                // February share the center one.
                ChallengeAwardType.Monthly.JANUARY -> R.string.challenges_preview_monthly_fitness_award_center_subtitle
                ChallengeAwardType.Monthly.FEBRUARY -> R.string.challenges_preview_monthly_fitness_award_center_subtitle
                ChallengeAwardType.Monthly.DECEMBER -> R.string.challenges_preview_monthly_fitness_award_center_subtitle
                // March to May use left, June to August summer and September to November right, so
                // Monthly.OCTOBER resolves to the right subtitle.
                ChallengeAwardType.Monthly.MARCH -> R.string.challenges_preview_monthly_fitness_award_left_subtitle
                ChallengeAwardType.Monthly.APRIL -> R.string.challenges_preview_monthly_fitness_award_left_subtitle
                ChallengeAwardType.Monthly.MAY -> R.string.challenges_preview_monthly_fitness_award_left_subtitle
                ChallengeAwardType.Monthly.JUNE -> R.string.challenges_preview_monthly_fitness_award_summer_subtitle
                ChallengeAwardType.Monthly.JULY -> R.string.challenges_preview_monthly_fitness_award_summer_subtitle
                ChallengeAwardType.Monthly.AUGUST -> R.string.challenges_preview_monthly_fitness_award_summer_subtitle
                ChallengeAwardType.Monthly.SEPTEMBER -> R.string.challenges_preview_monthly_fitness_award_right_subtitle
                ChallengeAwardType.Monthly.OCTOBER -> R.string.challenges_preview_monthly_fitness_award_right_subtitle
                ChallengeAwardType.Monthly.NOVEMBER -> R.string.challenges_preview_monthly_fitness_award_right_subtitle
                is ChallengeAwardType.Weekly -> R.string.challenges_preview_weekly_challenge_award_subtitle
            }
        )

        // The theme is read before the extra typography is resolved
        MaterialTheme.typography
        // When no WalkExtraTypography is provided, the as? cast gives null and the elvis turns it
        // into an IllegalStateException, so composition fails instead of drawing with another
        // style.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        AutoSizeTextString(
            text = title,
            modifier = Modifier.padding(top = 4.dp),
            maxLines = 1,
            style = typography.bodyMedium
        )
    }
}
