/*
 * Adapts a home-screen challenge item to the challenges feature's small card composable. The home
 * feature can then draw that card through the ChallengeSmallCardUiProvider interface, with the
 * instance supplied by injection.
 */
package tech.torravel.walkfit.ui.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject

import tech.torravel.walkfit.features.challenges.ui.components.ChallengeSmallCard
import tech.torravel.walkfit.features.home.providers.ChallengeSmallCardUiProvider
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

/**
 * Implementation of [ChallengeSmallCardUiProvider],
 * providing the composable for the small challenge card.
 */
@Bound
class ChallengeSmallCardUiProviderImpl @Inject constructor() : ChallengeSmallCardUiProvider {
    @Composable
    override fun ChallengeSmallCard(
        challengeData: HomeScreenItem.ChallengeItem,
        onClick: () -> Unit,
        modifier: Modifier,
    ) {
        // This resolves to the imported ChallengeSmallCard, not a recursive call, because only
        // that overload takes challengeType, progress and rounding parameters. The item's four
        // fields pass through unchanged.
        ChallengeSmallCard(
            challengeType = challengeData.challengeType,
            progress = challengeData.progress,
            roundedTop = challengeData.roundedTop,
            roundedBottom = challengeData.roundedBottom,
            onClick = onClick,
            modifier = modifier,
        )
    }
}
