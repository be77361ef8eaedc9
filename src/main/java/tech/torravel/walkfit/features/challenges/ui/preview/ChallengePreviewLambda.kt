/*
 * Renders one challenge section for a type, chosen by kind: 0 the goal info, 1 the award section,
 * and any other value, negatives included, the details section.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.models.challenges.ChallengeType

class ChallengePreviewLambda(
    val type: ChallengeType,
    val modifier: Modifier?,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (this.kind) {
            // A null modifier becomes the empty Modifier in every branch.
            0 -> ChallengeGoalInfo(type = this.type, modifier = this.modifier ?: Modifier)
            1 -> AwardSection(type = this.type, modifier = this.modifier ?: Modifier)
            else -> DetailsSection(type = this.type, modifier = this.modifier ?: Modifier)
        }
    }
}
