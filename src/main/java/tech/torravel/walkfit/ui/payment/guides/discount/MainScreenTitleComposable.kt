package tech.torravel.walkfit.ui.payment.guides.discount

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposition callback for GuideBook
class MainScreenTitleComposable(
    val firstNumber: Int,
    val secondNumber: Int,
    val isEnabled: Boolean,
    val title: String,
    val modifier: Modifier,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Replays GuideBook with the values captured at construction; changed is ignored and bit 0 is
     * set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        GuideBook(
            firstNumber,
            secondNumber,
            isEnabled,
            title,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
