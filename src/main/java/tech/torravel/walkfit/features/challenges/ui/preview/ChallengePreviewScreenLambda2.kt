/*
 * Draws the outdoor weekly workout section in its not-completed state. The action object lives in
 * the composer's remembered slot, so the section gets the same instance across recompositions.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.runtime.Composer
import tech.torravel.walkfit.features.challenges.ui.components.ChallengeComponentsLambda
import tech.torravel.walkfit.models.challenges.ChallengeType

internal class ChallengePreviewScreenLambda2 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val type = ChallengeType.Weekly.Outdoor
            // The group key must be the same on every composition, or the lookup below will not
            // find the slot stored earlier.
            composer.startReplaceableGroup(-1564464085)
            var remembered = composer.rememberedValue()
            // Composer.Empty marks a slot that was never filled. Only then is a new action created
            // and stored, and later runs reuse it.
            if (remembered == Composer.Empty) {
                remembered = ChallengeComponentsLambda(11)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val action = remembered as () -> Unit
            composer.endReplaceableGroup()
            WorkoutSection(
                type = type,
                isCompleted = false,
                action = action,
                modifier = null,
                composer = composer,
                composerChanged = 438,
                defaults = 8,
            )
        }
    }
}
