/*
 * Provides ChallengeType values as Compose preview parameters; the getter returns an empty
 * sequence on every read, so it yields no types.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence

import tech.torravel.walkfit.models.challenges.ChallengeType

internal class ChallengeLabelTypeProvider : PreviewParameterProvider<ChallengeType> {
    override val values: Sequence<ChallengeType>
        get() = emptySequence()
}
