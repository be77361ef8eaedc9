package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockParams
import tech.torravel.walkfit.ui.payment.unlock.c34.UnlockC34Screen

// Restarts the C33 screen (variants 0 and 1) or the C34 screen (any other variant)
class UnlockScreenComposable(
    val unlockParams: UnlockParams,
    val modifier: Modifier,
    val variant: Int
) {
    @Composable
    operator fun invoke() {
        // Negative variants also fall outside 0..1, so they show the C34 screen.
        if(variant !in 0..1) {
            UnlockC34Screen(unlockParams, modifier);
        } else  {
            UnlockScreen(unlockParams, modifier);
        }
    }
}
