/*
 * Draws the details section for the intro challenge with a null modifier, unless the masked flags
 * equal 2 and the composer can skip.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.runtime.Composer
import tech.torravel.walkfit.models.challenges.ChallengeType

internal class ChallengePreviewScreenLambda4 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            DetailsSection(
                type = ChallengeType.Intro,
                modifier = null,
                composer = composer,
                composerChanged = 6,
            )
        }
    }
}
