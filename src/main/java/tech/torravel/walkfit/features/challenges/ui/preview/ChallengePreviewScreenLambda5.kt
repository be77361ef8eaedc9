/*
 * Draws the benefits section with a null modifier. When the masked flags equal 2 and the composer
 * is skipping, it draws nothing new.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.runtime.Composer

internal class ChallengePreviewScreenLambda5 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            BenefitsSection(
                modifier = null,
                composer = composer,
                composerChanged = 0,
            )
        }
    }
}
