package tech.torravel.walkfit.ui.payment_new.guides.no_version;

import billing.PaymentSource;

import i0.c2_2;
import i0.f0_2;
import i0.f0_2$b;
import i0.h_2;
import i0.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import screens.BaseComposeFragment;
import screens.PaymentScreens;

/**
 * Guides paywall opened from inside the app, with no variant-specific callbacks.
 */
public final class GuidesPaymentNewFragment extends BaseComposeFragment {
    @Override
    public void Content(h_2 $composer, int $changed) {
        i_2 composer = $composer.q(125460406);
        // Restarts pass $changed | 1, so on a restart this branch always runs the body.
        if (($changed & 1) != 0 || !composer.v()) {
            f0_2$b marker = f0_2.a_5;

            PaymentScreens.show(PaymentSource.IN_APP, null, composer, 6, 2);
        } else {
            composer.y();
        }
        c2_2 scope = composer.W();
        if (scope != null) {
            final GuidesPaymentNewFragment fragment = this;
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
