package tech.torravel.walkfit.ui.payment.guides.discount

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentMode
import tech.torravel.walkfit.ui.payment.guides.no_version.guidesPaymentScreen

// Recomposition callback for the payment screens that take a mode, selected by caseIndex
class ModePaymentComposable(
    val mode: GuidesPaymentMode,
    val modifier: Modifier,
    val changedFlags: Int,
    val caseIndex: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored; the captured flags are passed on with bit 0 always set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            // Cases 0 and 1 make the same call, as do 3 and every index above 3; only 2 calls
            // modePaymentContent.
            0 -> {
                screen(mode, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            1 -> {
                screen(mode, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            2 -> {
                modePaymentContent(mode, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            3 -> {
                guidesPaymentScreen(mode, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            else -> {
                guidesPaymentScreen(mode, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
        }
    }
}
