/*
 * Renders an intro challenge as a ChallengeCard by mapping the ChallengeItem.Intro fields into the
 * card's image, award icon, days-left text, title and description. Both click callbacks are passed
 * through unchanged. When challengeProgress is non-null, the card also gets trailing content with
 * a rounded progress bar and a value-of-goal steps line; when it is null, trailingContent is null.
 * WalkExtraColors and WalkExtraTypography are read from composition locals, so the card must be
 * composed inside a theme that provides them, or it throws.
 */
package tech.torravel.walkfit.features.challenges.ui.components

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
import tech.torravel.walkfit.domain.challenges.extensions.toChallengeAwardType
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengeItem
import tech.torravel.walkfit.features.challenges.utils.challengeName
import tech.torravel.walkfit.features.challenges.utils.challengeTitle

/**
 * modifier has no default, so every caller must supply one; it is applied to the ChallengeCard
 * itself and not to the trailing content.
 */
@Composable
internal fun IntroChallengeCard(
    data: ChallengeItem.Intro,
    showMoreClick: () -> Unit,
    onItemClick: () -> Unit,
    modifier: Modifier
) {
    // daysLeft is passed to pluralStringResource twice, once to pick the plural form and once as
    // the format argument, so a daysLeft of 1 selects the singular form and shows "1".
    ChallengeCard(
        previewUrl = remember(data.type, data.isMaleFlow) {
            // Only isMaleFlow decides between the two intro images, and remember keeps the chosen
            // string until type or isMaleFlow changes.
            if (data.isMaleFlow) {
                "https://cdn.example/!VIDEO/Walking%20App/Public/image_challenges/intro_male.jpeg"
            } else {
                "https://cdn.example/!VIDEO/Walking%20App/Public/image_challenges/intro_female.jpeg"
            }
        },
        awardIconRes = remember(data.type) { data.type.toChallengeAwardType().getAwardIconRes() },
        durationText = pluralStringResource(R.plurals.challenge_days_left, data.daysLeft, data.daysLeft),
        title = data.type.challengeName(),
        description = data.type.challengeTitle(),
        onShowMoreClick = showMoreClick,
        onItemClick = onItemClick,
        modifier = modifier,
        trailingContent = data.challengeProgress?.let { progress ->
            {
                Column {
                    // The fraction is recomputed only when progress changes by equality, not on
                    // every recomposition of the card.
                    val fraction = remember(progress) { progress.fraction }
                    MaterialTheme.colors
                    // The safe cast turns both a missing provider and a different extra-colors
                    // implementation into an IllegalStateException.
                    val extraColors = LocalExtraColors.current as? WalkExtraColors
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // The bar is 6dp tall and inset 12dp from the top and 20dp on each side, and
                    // extraColors.progressColor supplies its track colour.
                    LinearProgressIndicator(
                        progress = fraction,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .height(6.dp),
                        backgroundColor = extraColors.progressColor,
                        strokeCap = StrokeCap.Round
                    )
                    // The steps line takes whatever content alpha MediumContentAlphaProvider sets,
                    // so it differs from the bar.
                    MediumContentAlphaProvider {
                        MaterialTheme.typography
                        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        // progress.value and progress.goal fill the string's two placeholders in
                        // that order; for example, 3000 and 5000 give the 3000-of-5000 wording.
                        Text(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .padding(horizontal = 20.dp)
                                .fillMaxWidth(),
                            text = stringResource(
                                R.string.improved_challenge_progress_steps,
                                progress.value,
                                progress.goal
                            ),
                            style = extraTypography.bodyMedium
                        )
                    }
                }
            }
        }
    )
}
