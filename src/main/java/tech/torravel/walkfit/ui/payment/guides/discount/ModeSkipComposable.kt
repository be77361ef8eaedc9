/*
 * Stores a payment mode, a skip callback that takes the screen state, and a modifier, and passes
 * them to modeSkipContent when invoked in composition.
 */
package tech.torravel.walkfit.ui.payment.guides.discount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentMode
import tech.torravel.walkfit.ui.payment.state.GuidesPaymentScreenState

// Recomposition callback for modeSkipContent
class ModeSkipComposable(
    val mode: GuidesPaymentMode,
    val onSkipClick: (GuidesPaymentScreenState) -> Unit,
    val modifier: Modifier,
    val caseIndex: Int,
) {
    @Composable
    operator fun invoke() {
        // Both branches make the same call, so caseIndex does not change what renders.
        when (caseIndex) {
            0 -> {
                modeSkipContent(mode, onSkipClick, modifier)
            }
            else -> {
                modeSkipContent(mode, onSkipClick, modifier)
            }
        }
    }
}
