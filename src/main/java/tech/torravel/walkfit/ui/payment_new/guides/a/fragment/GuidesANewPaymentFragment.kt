/*
 * Shows the PaymentA paywall for the in-app payment source, passing an item action that Compose
 * remembers, built from ResetState.
 */
package tech.torravel.walkfit.ui.payment_new.guides.a.fragment

import androidx.compose.runtime.Composable
import billing.PaymentSource
import callbacks.ComposeCallbacks
import payment.BasePaymentFragment
import paywall.PaymentA

class GuidesANewPaymentFragment : BasePaymentFragment() {
    @Composable
    override fun Content() {
        PaymentA.show(PaymentSource.IN_APP, ComposeCallbacks.rememberItemAction(ResetState.INSTANCE))
    }
}
