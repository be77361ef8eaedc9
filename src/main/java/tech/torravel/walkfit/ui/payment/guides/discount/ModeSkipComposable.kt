package tech.torravel.walkfit.ui.payment.guides.discount

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentMode
import tech.torravel.walkfit.ui.payment.state.GuidesPaymentScreenState

// Recomposition callback for modeSkipContent
class ModeSkipComposable(
    val mode: GuidesPaymentMode,
    val onSkipClick: (GuidesPaymentScreenState) -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val caseIndex: Int,
) : (Composer, Int) -> Unit {
    /**
     * Both branches make the same call, so caseIndex does not change the output; changed is
     * ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                modeSkipContent(mode, onSkipClick, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            else -> {
                modeSkipContent(mode, onSkipClick, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
        }
    }
}
