package tech.torravel.walkfit.ui.cancellation.amazon.gift

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AmazonGiftFragment : Hilt_AmazonGiftFragment() {

    @Composable
    override fun Content() {
        // Read once and kept across recompositions. A missing bundle throws, and a missing key
        // gives null.
        val cancelledProductId = remember {
            requireArguments().getString("cancelled_product_id")
        }

        AmazonGiftScreen(cancelledProductId)
    }
}
