/*
 * Draws the indoor weekly workout section as completed. Its action is kept in the composer's
 * remembered slot, so every recomposition passes the same object.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.runtime.Composer
import tech.torravel.walkfit.features.challenges.ui.components.ChallengeComponentsLambda
import tech.torravel.walkfit.models.challenges.ChallengeType

internal class ChallengePreviewScreenLambda3 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val type = ChallengeType.Weekly.Indoor
            // The fixed key opens a replaceable group whose slot holds the action. It has to match
            // between runs for the stored value to be found.
            composer.startReplaceableGroup(-56904244)
            var remembered = composer.rememberedValue()
            // A new action is built only while the slot is still Composer.Empty.
            if (remembered == Composer.Empty) {
                remembered = ChallengeComponentsLambda(12)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val action = remembered as () -> Unit
            composer.endReplaceableGroup()
            WorkoutSection(
                type = type,
                isCompleted = true,
                action = action,
                modifier = null,
                composer = composer,
                composerChanged = 438,
                defaults = 8,
            )
        }
    }
}
