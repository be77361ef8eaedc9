package tech.torravel.walkfit.ui.payment_new.guides.a.fragment;

import billing.PaymentSource;

import callbacks.ComposeCallbacks;

import i0.c2_2;
import i0.f0_2;
import i0.f0_2$b;
import i0.h_2;
import i0.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import payment.BasePaymentFragment;

import paywall.PaymentA;

/**
 * Guides paywall opened from inside the app; its item action clears the payment selection through
 * ResetState.
 */
public final class GuidesANewPaymentFragment extends BasePaymentFragment {
    @Override
    public void Content(h_2 $composer, int $changed) {
        i_2 composer = $composer.q(-1570895815);
        // Restarts pass $changed | 1, so on a restart this branch always runs the body.
        if (($changed & 1) != 0 || !composer.v()) {
            f0_2$b marker = f0_2.a_5;

            // ResetState.INSTANCE is the item action, so an item event clears the current
            // selection.
            PaymentA.show(PaymentSource.IN_APP, ComposeCallbacks.rememberItemAction(48, composer, ResetState.INSTANCE), null, composer, 6, 4);
        } else {
            composer.y();
        }
        c2_2 scope = composer.W();
        if (scope != null) {
            final GuidesANewPaymentFragment fragment = this;
            // Restarts this composable with the same arguments on recomposition
            scope.d = new Function2<h_2, Integer, Unit>() {
                @Override
                public Unit invoke(h_2 p0, Integer p1) {
                    fragment.Content(p0, $changed | 1);
                    return Unit.INSTANCE;
                }
            };
        }
    }
}
