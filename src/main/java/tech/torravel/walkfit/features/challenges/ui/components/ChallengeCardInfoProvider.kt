/*
 * Supplies pairs of challenge type and progress as Compose preview parameters for challenge cards;
 * its values getter returns an empty sequence, so it yields no pairs.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence

import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType

internal class ChallengeCardInfoProvider : PreviewParameterProvider<Pair<ChallengeType, ChallengeProgress>> {
    override val values: Sequence<Pair<ChallengeType, ChallengeProgress>>
        get() = emptySequence()

}
