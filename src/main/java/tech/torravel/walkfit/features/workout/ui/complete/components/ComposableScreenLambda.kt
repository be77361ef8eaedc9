/*
 * Maps an integer variant to one of seven composables and passes each the same text and modifier,
 * so one class instance can stand in for several text-bearing UI pieces. Variants 0 through 5 each
 * choose a specific target. Any other value, negatives included, falls through to IconTextRow.
 */
package tech.torravel.walkfit.features.workout.ui.complete.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.ui.components.CompleteTitle
import tech.torravel.walkfit.features.workout.ui.components.ConfettiAnimation
import tech.torravel.walkfit.ui.cancellation.amazon.gift.CheckedItem
import tech.torravel.walkfit.ui.payment.unlock.c33.UnlockC33BadgeText
import tech.torravel.walkfit.ui.payment.unlock.c34.ProductSubtitle
import tech.torravel.walkfit.ui.payment.unlock_cancellation.v1.IconTextRow

// Recomposes one of several text + modifier composables; variant selects which one.
class ComposableScreenLambda(
    private val variant: Int,
    private val modifier: Modifier,
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        // The variant is fixed at construction, so every recomposition of one instance calls the
        // same branch.
        when (this.variant) {
            0 -> showConfetti(this.text, this.modifier)
            1 -> CompleteTitle(this.text, this.modifier)
            2 -> ConfettiAnimation(this.text, this.modifier)
            3 -> CheckedItem(this.text, this.modifier)
            4 -> UnlockC33BadgeText(this.text, this.modifier)
            5 -> ProductSubtitle(this.text, this.modifier)
            else -> IconTextRow(this.text, this.modifier)
        }
    }
}
