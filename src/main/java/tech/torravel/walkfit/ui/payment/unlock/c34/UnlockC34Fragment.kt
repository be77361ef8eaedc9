package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockParams

@AndroidEntryPoint
@Stable
class UnlockC34Fragment : Hilt_UnlockC34Fragment() {

    /**
     * Lazy, so arguments are read only on first use; requireArguments() throws
     * IllegalStateException if the fragment has no arguments.
     */
    private val unlockParams by lazy {
        UnlockParams(requireArguments())
    }

    @Composable
    override fun renderContent() {
        UnlockC34Screen(
            unlockParams = unlockParams,
        )
    }
}
