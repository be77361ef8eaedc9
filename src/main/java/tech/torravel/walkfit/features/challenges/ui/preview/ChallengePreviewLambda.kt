package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.models.challenges.ChallengeType

/**
 * Re-invokes one section with the arguments captured at the first call: kind 0 is goal info, 1 the
 * award section, and any other value the details section.
 */
class ChallengePreviewLambda(
    val type: ChallengeType,
    val modifier: Modifier?,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        when (this.kind) {
            0 -> {
                ChallengeGoalInfo(
                    type = this.type,
                    modifier = this.modifier,
                    composer = composer,
                    composerChanged = updateChangedFlags(this.changed or 1),
                )
            }
            1 -> {
                AwardSection(
                    type = this.type,
                    modifier = this.modifier,
                    composer = composer,
                    composerChanged = updateChangedFlags(this.changed or 1),
                )
            }
            else -> {
                DetailsSection(
                    type = this.type,
                    modifier = this.modifier,
                    composer = composer,
                    composerChanged = updateChangedFlags(this.changed or 1),
                )
            }
        }
    }
}
