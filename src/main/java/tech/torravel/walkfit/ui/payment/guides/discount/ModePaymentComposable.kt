/*
 * Stores a payment mode and modifier and, when invoked in composition, forwards them to one of
 * three composables chosen by caseIndex.
 */
package tech.torravel.walkfit.ui.payment.guides.discount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentMode
import tech.torravel.walkfit.ui.payment.guides.no_version.guidesPaymentScreen

// Recomposition callback for the payment screens that take a mode, selected by caseIndex
class ModePaymentComposable(
    val mode: GuidesPaymentMode,
    val modifier: Modifier,
    val caseIndex: Int,
) {
    @Composable
    operator fun invoke() {
        // Cases 0 and 1 both render screen, case 2 renders modePaymentContent, and 3 or any other
        // index renders guidesPaymentScreen from the no_version package.
        when (caseIndex) {
            0 -> {
                screen(mode, modifier)
            }
            1 -> {
                screen(mode, modifier)
            }
            2 -> {
                modePaymentContent(mode, modifier)
            }
            3 -> {
                guidesPaymentScreen(mode, modifier)
            }
            else -> {
                guidesPaymentScreen(mode, modifier)
            }
        }
    }
}
