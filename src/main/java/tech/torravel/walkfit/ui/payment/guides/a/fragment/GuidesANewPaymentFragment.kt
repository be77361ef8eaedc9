/*
 * Hosts the guides payment screen in in-app mode; Content is the fragment's Compose body, holds no
 * state of its own and only passes the fixed mode on.
 */
package tech.torravel.walkfit.ui.payment.guides.a.fragment

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentMode
import tech.torravel.walkfit.ui.payment.guides.discount.GuidesAPaymentScreen

@AndroidEntryPoint
class GuidesANewPaymentFragment : Hilt_GuidesANewPaymentFragment() {

    @Composable
    override fun Content() {
        GuidesAPaymentScreen(
            mode = GuidesPaymentMode.IN_APP,
        )
    }
}
