package tech.torravel.walkfit.ui.payment.unlock_cancellation.v1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.models.testania.testania_screen.payment.cancel.CancelUnlockParams

@AndroidEntryPoint
@Stable
class CancellationUnlock1Fragment : Hilt_CancellationUnlock1Fragment() {
    @Composable
    override fun Content() {
        // Unpacks the arguments once and keeps them across recompositions.
        val params = remember {
            // The arguments must hold a CancelUnlockParams under the "params" key.
            BundleCompat.getParcelable(
                requireArguments(),
                "params",
                CancelUnlockParams::class.java
            ).requireNotNullValue()
        }
        CancellationUnlock1Screen(params, null)
    }
}
