/*
 * Draws the award section for the intro challenge with a null modifier, unless the composer skips
 * the group because the masked flags equal 2.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.runtime.Composer
import tech.torravel.walkfit.models.challenges.ChallengeType

internal class ChallengePreviewScreenLambda9 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AwardSection(
                type = ChallengeType.Intro,
                modifier = null,
                composer = composer,
                composerChanged = 6,
            )
        }
    }
}
