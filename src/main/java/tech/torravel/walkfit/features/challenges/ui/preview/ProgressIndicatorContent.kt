/*
 * Draws the progress block of a challenge preview: a full-width row holding a progress label and a
 * days-left label, then a rounded linear progress bar below it. The progress label's string
 * resource is chosen from the challenge period and, for within-period challenges, from the goal
 * type, and every variant is formatted with the same value and goal numbers. The text styles and
 * the bar's track colour are read from the extended theme locals. Those locals must hold the
 * Walk-specific implementations, or composition fails.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState
import tech.torravel.walkfit.models.challenges.ChallengeGoal
import tech.torravel.walkfit.models.challenges.ChallengePeriod
import tech.torravel.walkfit.models.challenges.ChallengeType

@Composable
internal fun ProgressIndicatorContent(
    progressInfo: ChallengePreviewState.Data.ProgressInfo,
    challengeType: ChallengeType,
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MediumContentAlphaProvider {
            // Row periods always use the workouts string, whatever the goal, while WithinPeriod
            // splits by goal. Both whens are expressions with no else branch, so a new
            // ChallengePeriod or ChallengeGoal subtype will not compile until it is handled here.
            // For example, a WithinPeriod Steps challenge at 4200 of 10000 formats
            // challenges_progress_steps with 4200 and 10000.
            val progressText = when (challengeType.period) {
                is ChallengePeriod.Row -> stringResource(
                    id = R.string.challenges_progress_workouts,
                    progressInfo.progress.value,
                    progressInfo.progress.goal,
                )
                is ChallengePeriod.WithinPeriod -> when (challengeType.goal) {
                    is ChallengeGoal.Steps -> stringResource(
                        id = R.string.challenges_progress_steps,
                        progressInfo.progress.value,
                        progressInfo.progress.goal,
                    )
                    is ChallengeGoal.Workouts -> stringResource(
                        id = R.string.challenges_progress_weekly_workouts,
                        progressInfo.progress.value,
                        progressInfo.progress.goal,
                    )
                }
            }
            MaterialTheme.typography
            // If the theme supplies any other typography type, the safe cast yields null and
            // error() throws IllegalStateException while composing.
            val progressTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                text = progressText,
                style = progressTypography.bodyMedium,
            )

            // count selects the plural form and formatArgs supplies the same number to the text.
            // In English, daysLeft = 1 picks the "one" form and 3 picks "other".
            val daysLeftText = pluralStringResource(
                id = R.plurals.challenges_days_left,
                count = progressInfo.daysLeft,
                formatArgs = arrayOf(progressInfo.daysLeft),
            )
            MaterialTheme.typography
            val daysLeftTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                text = daysLeftText,
                style = daysLeftTypography.bodyMedium,
            )
        }
    }
    MaterialTheme.colors
    // As with typography, a colors object that is not WalkExtraColors makes error() throw here,
    // before the bar is drawn.
    val customColors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // fraction is passed straight through as the filled portion. progressColor is used as the
    // unfilled track, and StrokeCap.Round rounds both ends of the 6dp bar.
    LinearProgressIndicator(
        progress = progressInfo.progress.fraction,
        modifier = Modifier
            .padding(top = 8.dp)
            .height(6.dp)
            .fillMaxWidth(),
        backgroundColor = customColors.progressColor,
        strokeCap = StrokeCap.Round,
    )
}
