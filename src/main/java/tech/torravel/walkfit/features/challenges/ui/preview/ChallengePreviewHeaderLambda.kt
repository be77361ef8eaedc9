/*
 * Draws the challenge preview header across the full width of the hosting Box. It passes on the
 * collapse fraction it is called with, together with the min and max heights fixed when the class
 * is built.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.challenges.ui.components.ChallengePreviewHeader
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState

private class ChallengePreviewHeaderLambda(
    private val state: ChallengePreviewState,
    private val minHeight: Float,
    private val maxHeight: Float
) {
    @Composable
    operator fun BoxScope.invoke(collapseFraction: Float) {
        val finalModifier = Modifier.fillMaxWidth(1.0f)
        // state must be ChallengePreviewState.Data or the cast throws ClassCastException; after
        // the cast, state is smart-cast, so isMaleFlow needs no second cast.
        ChallengePreviewHeader(
            challengeType = (state as ChallengePreviewState.Data).type,
            isMaleFlow = state.isMaleFlow,
            collapseFraction = collapseFraction,
            minHeight = minHeight,
            maxHeight = maxHeight,
            modifier = finalModifier
        )
    }
}
