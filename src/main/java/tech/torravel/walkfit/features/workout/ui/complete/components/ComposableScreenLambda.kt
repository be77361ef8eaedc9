package tech.torravel.walkfit.features.workout.ui.complete.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.ui.components.CompleteTitle
import tech.torravel.walkfit.features.workout.ui.components.ConfettiAnimation
import tech.torravel.walkfit.ui.cancellation.amazon.gift.CheckedItem
import tech.torravel.walkfit.ui.payment.unlock.c33.UnlockC33BadgeText
import tech.torravel.walkfit.ui.payment.unlock.c34.ProductSubtitle
import tech.torravel.walkfit.ui.payment.unlock_cancellation.v1.IconTextRow

// Recomposes one of several text + modifier composables; variant selects which one.
class ComposableScreenLambda(
    private val changedFlags: Int,
    private val variant: Int,
    private val modifier: Modifier,
    private val text: String,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored. The flags captured at construction are used instead, with
     * the lowest bit set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Any variant outside 0 to 5, negatives included, falls through to IconTextRow.
        when (this.variant) {
            0 -> showConfetti(this.text, this.modifier, composer, updateChangedFlags(this.changedFlags or 1))
            1 -> CompleteTitle(this.text, this.modifier, composer, updateChangedFlags(this.changedFlags or 1))
            2 -> ConfettiAnimation(this.text, this.modifier, composer, updateChangedFlags(this.changedFlags or 1))
            3 -> CheckedItem(this.text, this.modifier, composer, updateChangedFlags(this.changedFlags or 1))
            4 -> UnlockC33BadgeText(this.text, this.modifier, composer, updateChangedFlags(this.changedFlags or 1))
            5 -> ProductSubtitle(this.text, this.modifier, composer, updateChangedFlags(this.changedFlags or 1))
            else -> IconTextRow(this.text, this.modifier, composer, updateChangedFlags(this.changedFlags or 1))
        }
    }
}
