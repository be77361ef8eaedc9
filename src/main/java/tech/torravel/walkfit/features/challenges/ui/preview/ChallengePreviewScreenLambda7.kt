/*
 * Draws the goal info for the November monthly challenge with a null modifier. It skips the draw
 * when the masked flags equal 2 and the composer allows skipping.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.runtime.Composer
import tech.torravel.walkfit.models.challenges.ChallengeType

internal class ChallengePreviewScreenLambda7 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ChallengeGoalInfo(
                type = ChallengeType.Monthly.NOVEMBER,
                modifier = null,
                composer = composer,
                composerChanged = 6,
            )
        }
    }
}
