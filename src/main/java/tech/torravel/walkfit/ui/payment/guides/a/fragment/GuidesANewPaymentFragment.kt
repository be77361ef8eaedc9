package tech.torravel.walkfit.ui.payment.guides.a.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentMode
import tech.torravel.walkfit.ui.payment.guides.discount.GuidesAPaymentScreen

@AndroidEntryPoint
class GuidesANewPaymentFragment : Hilt_GuidesANewPaymentFragment() {

    @Composable
    override fun ScreenContent() {
        // remember keeps one handler instance across recompositions, so debounceAction always
        // wraps the same lambda.
        GuidesAPaymentScreen(
            paymentMode = GuidesPaymentMode.IN_APP,
            onPurchaseOfferClick = remember { { _: Any? -> } }.debounceAction(),
            analyticsProvider = null
        )
    }
}
