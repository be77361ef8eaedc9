/*
 * Renders the payment screens in Compose for the in-app payment source, passing null where a
 * callback could go.
 */
package tech.torravel.walkfit.ui.payment_new.guides.no_version

import androidx.compose.runtime.Composable
import billing.PaymentSource
import screens.BaseComposeFragment
import screens.PaymentScreens

class GuidesPaymentNewFragment : BaseComposeFragment() {
    @Composable
    override fun Content() {
        PaymentScreens.show(PaymentSource.IN_APP, null)
    }
}
