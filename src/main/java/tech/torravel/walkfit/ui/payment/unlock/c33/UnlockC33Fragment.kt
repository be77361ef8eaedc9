package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockParams

@AndroidEntryPoint
@Stable
class UnlockC33Fragment : Hilt_UnlockC33Fragment() {

    /**
     * This is resolved on first access, after the arguments are set. It throws if there are no
     * arguments or no UnlockParams under the "params" key.
     */
    private val params: UnlockParams by lazy {
        requireNotNull(
            BundleCompat.getParcelable(
                requireArguments(),
                "params",
                UnlockParams::class.java
            )
        )
    }

    @Composable
    override fun Content() = UnlockScreen(unlockParams = params)
}
