package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockParams
import tech.torravel.walkfit.ui.payment.unlock.c34.UnlockC34Screen

// Restarts the C33 screen (variants 0 and 1) or the C34 screen (any other variant)
class UnlockScreenComposable(
    val unlockParams: UnlockParams,
    val modifier: Modifier,
    val changed: Int,
    val variant: Int
) : Function2<Composer, Int, Unit>{
    override fun invoke(composer: Composer, flags: Int) {
        // Negative variants also fall outside 0..1, so they show the C34 screen.
        if(variant !in 0..1) {
            UnlockC34Screen(unlockParams, modifier, composer, updateChangedFlags(changed or 1));
        } else  {
            // Bit 0 is set so the restarted screen always recomposes with the captured parameters.
            UnlockScreen(unlockParams, modifier, composer, updateChangedFlags(changed or 1));
        }
    }
}
