/*
 * Fragment marked with @AndroidEntryPoint for Hilt injection. Its Compose content is the guides
 * payment screen.
 */
package tech.torravel.walkfit.ui.payment.guides.no_version

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentMode

@AndroidEntryPoint
class GuidesPaymentNewFragment : Hilt_GuidesPaymentNewFragment() {

    @Composable
    override fun Content() {
        // The mode is fixed to IN_APP, and no argument or state selects it.
        GuidesPaymentScreen(mode = GuidesPaymentMode.IN_APP)
    }
}
