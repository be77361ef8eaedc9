package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockParams

@AndroidEntryPoint
@Stable
class UnlockC34Fragment : Hilt_UnlockC34Fragment() {

    /**
     * Lazy, so arguments are read only on first use; this throws IllegalStateException if the
     * fragment has no arguments or no UnlockParams under the "params" key.
     */
    private val unlockParams by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), "params", UnlockParams::class.java))
    }

    @Composable
    override fun Content() {
        UnlockC34Screen(
            unlockParams = unlockParams,
        )
    }
}
