/*
 * Builds a composable slot that takes a Boolean and shows one explanatory text line for a
 * challenge's workout section. When the flag is true, the string is chosen from the challenge
 * type. When it is false, the same consistency string is used for every type. The chosen resource
 * id is resolved with stringResource and styled with the extended theme's bodyLarge.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.challenges.ChallengeType

internal fun WorkoutSectionToggleContent(
    challengeType: ChallengeType,
): @Composable (Boolean) -> Unit = { isWorkoutGoal: Boolean ->
    MediumContentAlphaProvider {
        Text(
            modifier = Modifier.padding(top = 12.dp),
            text = if (isWorkoutGoal) {
                // Only NewYear, TwentyEightDay and the two Weekly types are mapped. Any other type
                // with the flag set throws IllegalStateException during composition, so callers
                // must pass true only for these four.
                when (challengeType) {
                    ChallengeType.Special.NewYear -> R.string.challenges_new_year_toggle_text
                    ChallengeType.TwentyEightDay -> R.string.challenges_28_day_toggle_text
                    ChallengeType.Weekly.Outdoor -> R.string.challenges_week_toggle_text_outdoor
                    ChallengeType.Weekly.Indoor -> R.string.challenges_week_toggle_text_indoor
                    else -> error("WorkoutSection doesn't support not workout goal challenges")
                }
            } else {
                R.string.challenges_consistency_toggle_text
            }.let { stringResource(id = it) },
            style = run {
                MaterialTheme.typography
                LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            }.bodyLarge,
        )
    }
}
