/*
 * Draws an icon-and-text row with the distance icon and the literal text "Test goal", which is
 * hard-coded rather than read from string resources.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.runtime.Composer
import tech.torravel.walkfit.R

internal class ChallengePreviewScreenLambda8 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconTextRow(
                iconResId = R.drawable.ic_distance,
                modifier = null,
                text = "Test goal",
                composer = composer,
                composerChanged = 48,
            )
        }
    }
}
