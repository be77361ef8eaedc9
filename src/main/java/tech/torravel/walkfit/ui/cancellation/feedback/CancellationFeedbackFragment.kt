/*
 * Hosts the cancellation feedback screen in a Hilt-injected fragment. It reads the offer type and
 * the optional cancelled product id from the fragment arguments and passes both to the screen
 * composable.
 */
package tech.torravel.walkfit.ui.cancellation.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.ui.cancellation.models.CancellationOfferType

@AndroidEntryPoint
class CancellationFeedbackFragment : Hilt_CancellationFeedbackFragment() {

    @Composable
    override fun Content() {
        // remember reads the arguments only once per composition, not on every recomposition;
        // BundleCompat keeps the parcelable lookup working across API levels.
        val offerType: CancellationOfferType = remember {
            BundleCompat.getParcelable(requireArguments(), ARG_OFFER_TYPE, CancellationOfferType::class.java)
                .requireNotNullValue()
        }

        // No check is made here: the id stays null when the key is missing.
        val cancelledProductId: String? = remember {
            requireArguments().getString(ARG_CANCELLED_PRODUCT_ID)
        }

        CancellationFeedbackScreen(offerType, cancelledProductId)
    }

    companion object {
        private const val ARG_CANCELLED_PRODUCT_ID = "cancelled_product_id"
        private const val ARG_OFFER_TYPE = "offer_type"
    }
}
