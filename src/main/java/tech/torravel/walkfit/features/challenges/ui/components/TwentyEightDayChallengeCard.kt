/*
 * Renders a 28-day challenge as a ChallengeCard. It derives the preview image, award icon,
 * days-left label, name and title from the ChallengeItem.TwentyEightDay data and passes both click
 * callbacks through unchanged. When the item has progress, the card also gets trailing content: a
 * rounded progress bar and a caption comparing value with goal. Otherwise trailingContent is null.
 * The bar and caption read Walk-specific theme extras, so the card must be placed inside a theme
 * that provides WalkExtraColors and WalkExtraTypography.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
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
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.domain.awards.extensions.getAwardIconRes
import tech.torravel.walkfit.domain.challenges.extensions.toChallengeAwardType
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengeItem
import tech.torravel.walkfit.features.challenges.utils.challengeName
import tech.torravel.walkfit.features.challenges.utils.challengeTitle

@Composable
fun TwentyEightDayChallengeCard(
    data: ChallengeItem.TwentyEightDay,
    showMoreClick: () -> Unit,
    onItemClick: () -> Unit,
    modifier: Modifier,
) {
    // Only isMaleFlow decides the image: true picks the male background and anything else the
    // female one. Keying on type as well just recomputes the same choice when the challenge type
    // changes.
    val previewUrl = remember(data.type, data.isMaleFlow) {
        when {
            data.isMaleFlow -> "https://cdn.example/!VIDEO/Walking%20App/Public/image_challenges/male_background.png"
            else -> "https://cdn.example/!VIDEO/Walking%20App/Public/image_challenges/female_background.png"
        }
    }
    // Cached per challenge type, so the type is mapped to an award type and then to an icon
    // resource only when the type changes.
    val awardIconRes = remember(data.type) {
        data.type.toChallengeAwardType().getAwardIconRes()
    }
    // daysLeft is both the plural quantity and the format argument, so it chooses the plural form
    // and also shows up as the number in the text.
    val durationText = pluralStringResource(
        R.plurals.twenty_eight_day_challenge_card_duration_template,
        data.daysLeft,
        data.daysLeft
    )
    val title = data.type.challengeName()
    val description = data.type.challengeTitle()
    // A null progress removes the trailing area entirely rather than showing an empty bar.
    val progress = data.challengeProgress
    ChallengeCard(
        previewUrl = previewUrl,
        awardIconRes = awardIconRes,
        durationText = durationText,
        title = title,
        description = description,
        modifier = modifier,
        onShowMoreClick = showMoreClick,
        onItemClick = onItemClick,
        trailingContent = progress?.let {
            {
                Column {
                    // Keyed on the progress object itself, so fraction is read again only when an
                    // unequal progress value arrives.
                    val fraction = remember(it) { it.fraction }
                    // Throws IllegalStateException when the current extra colors are not the Walk
                    // variant, instead of drawing the bar with fallback colors.
                    val extraColors = LocalExtraColors.current as? WalkExtraColors
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // 12dp below the card body, inset 20dp on each side and 6dp tall, with rounded
                    // ends on a themed background track.
                    LinearProgressIndicator(
                        progress = fraction,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .height(6.dp),
                        backgroundColor = extraColors.progressBackground,
                        strokeCap = StrokeCap.Round,
                    )
                    // Only the caption is drawn at medium content alpha; the bar above sits
                    // outside this scope.
                    MediumContentAlphaProvider {
                        // Spaced 8dp below the bar and given the same 20dp side insets so the text
                        // lines up with it.
                        val textModifier = Modifier
                            .padding(top = 8.dp)
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                        // Fills the template with the raw value and goal from the same progress
                        // object that drives the bar's fraction.
                        val progressText = stringResource(
                            R.string.twenty_eight_day_challenge_card_progress_template,
                            it.value,
                            it.goal
                        )
                        // Fails fast in the same way as the color lookup if the typography extras
                        // are not the Walk variant.
                        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        Text(
                            text = progressText,
                            modifier = textModifier,
                            style = extraTypography.progressCaption,
                        )
                    }
                }
            }
        }
    )
}
