/*
 * Draws the progress indicator for the November monthly challenge at 3 of 5 completed with a bonus
 * of 20, inset by 16 dp padding on every side.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType

internal class ChallengePreviewScreenLambda10 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // When the masked change flags equal 2 and the composer is skipping, the earlier output is
        // kept and the indicator is not rebuilt.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The sample progress and bonus are new objects on each run of this branch.
            ProgressIndicator(
                type = ChallengeType.Monthly.NOVEMBER,
                progressInfo = ChallengePreviewState.Data.ProgressInfo(
                    progress = ChallengeProgress(
                        completed = 3,
                        required = 5,
                    ),
                    bonus = 20,
                ),
                modifier = Modifier.padding(16.dp),
                composer = composer,
                composerChanged = 390,
                defaults = 0,
            )
        }
    }
}
