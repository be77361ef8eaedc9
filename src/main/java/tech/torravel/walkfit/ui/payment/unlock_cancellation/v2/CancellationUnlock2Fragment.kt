package tech.torravel.walkfit.ui.payment.unlock_cancellation.v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.models.testania.testania_screen.payment.cancel.CancelUnlockParams

@AndroidEntryPoint
class CancellationUnlock2Fragment : Hilt_CancellationUnlock2Fragment() {

    @Composable
    override fun renderContent() {
        // Parsed once and kept across recompositions, so the arguments bundle is not read again on
        // every frame.
        val params = remember {
            // Yields null when the "params" key is absent or holds another class.
            val parcelable = BundleCompat.getParcelable(
                requireArguments(),
                "params",
                CancelUnlockParams::class.java
            )
            requireNotNullValue(value = parcelable)
            parcelable
        }

        CancellationUnlock2Screen(params = params, null)
    }
}
