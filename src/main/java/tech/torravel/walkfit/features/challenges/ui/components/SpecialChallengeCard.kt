/*
 * Renders a special challenge as a ChallengeCard, using its type to fill in the preview image,
 * award icon, name and title. When the challenge is disabled, the card is not compact and shows a
 * locked panel with a countdown to the next start and a premium message. When it is enabled, no
 * extra content is passed. If the item has progress, a trailing column adds a rounded progress bar
 * and a text line built from the progress value and goal. Both use the app's own theme extras, and
 * composition throws if those are not supplied.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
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
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.domain.awards.extensions.getAwardIconRes
import tech.torravel.walkfit.domain.challenges.extensions.toChallengeAwardType
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengeItem
import tech.torravel.walkfit.features.challenges.utils.challengeName
import tech.torravel.walkfit.features.challenges.utils.challengeTitle

/**
 * The suppression covers the literal dp values used for padding and bar height below.
 */
@Suppress("MagicNumber")
@Composable
internal fun SpecialChallengeCard(
    data: ChallengeItem.Special,
    onShowMoreClick: () -> Unit,
    onItemClick: () -> Unit,
    modifier: Modifier,
) {
    // The URL is a constant string, so keying on data.type only decides when the lambda runs
    // again, never what it returns.
    val imageUrl = remember(key1 = data.type,
        calculation = { "https://cdn.example/image_challenges/new_year_resolution.jpeg" })
    // The type is mapped to an award type and then to an icon resource once per type, not on every
    // recomposition.
    val awardIconRes = remember(key1 = data.type) {
        data.type.toChallengeAwardType().getAwardIconRes()
    }
    // For durationText, daysLeftToEnd is passed twice: first as the quantity that picks the plural
    // form, then as the format argument shown in the text.
    ChallengeCard(
        previewUrl = imageUrl,
        awardIconRes = awardIconRes,
        durationText = pluralStringResource(id = R.plurals.challenge_days_left, data.daysLeftToEnd, data.daysLeftToEnd),
        title = data.type.challengeName(),
        description = data.type.challengeTitle(),
        alignment = Alignment.Center,
        onShowMoreClick = onShowMoreClick,
        onItemClick = onItemClick,
        modifier = modifier,
        isCompact = data.isEnabled,
        content = if (data.isEnabled) {
            // Enabled challenges get no overlay, which matches isCompact being true in the same
            // case.
            null
        } else {
            {
                // The align call comes from the receiver scope that ChallengeCard gives this
                // lambda. It pins the locked panel to the bottom centre, inset 20 dp on every
                // side.
                LockedChallengeCard(
                    count = data.dayLeftToNextStart,
                    modifier = Modifier
                        .padding(all = 20.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    message = stringResource(id = R.string.buy_premium),
                )
            }
        },
        trailingContent = data.challengeProgress?.let { progress ->
            {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Keyed on the progress object, so the fraction is read again only when a
                    // different progress value arrives. The indicator treats it as a 0 to 1 share,
                    // so 0.25 fills a quarter of the bar.
                    val progressFraction = remember(progress) { progress.fraction }
                    // The theme must provide the app's own extra colors
                    val extraColors = LocalExtraColors.current as? WalkExtraColors
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraColors::class.simpleName} provided. " +
                                "Check your ExtendedMaterialTheme declaration"
                        )
                    // The horizontal padding is applied before fillMaxWidth, so the 6 dp bar spans
                    // the column width minus 40 dp.
                    LinearProgressIndicator(
                        progress = progressFraction,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .height(6.dp),
                        backgroundColor = extraColors.progressBackground,
                        strokeCap = StrokeCap.Round,
                    )
                    // The label is composed inside MediumContentAlphaProvider, so it takes
                    // whatever content alpha that provider sets.
                    MediumContentAlphaProvider {
                        // Format arguments go in the order value, then goal, to match the resource
                        // placeholders.
                        val text = stringResource(
                            id = R.string.text_progress_users,
                            progress.value,
                            progress.goal
                        )
                        // The theme must provide the app's own extra typography
                        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                                    "Check your ExtendedMaterialTheme declaration"
                            )
                        // The text uses the same 20 dp horizontal inset as the bar so their edges
                        // line up, and sits 8 dp below it.
                        Text(
                            text = text,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .padding(horizontal = 20.dp)
                                .fillMaxWidth(),
                            style = extraTypography.bodyMedium,
                        )
                    }
                }
            }
        },
    )
}
