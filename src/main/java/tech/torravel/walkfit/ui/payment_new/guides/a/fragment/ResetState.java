/*
 * Clears the payment selection on a screen state, shared as the single INSTANCE, and returns Unit
 * so it can serve as a one-argument state-update lambda.
 */
package tech.torravel.walkfit.ui.payment_new.guides.a.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import paymentstate.PaymentState;

import tech.torravel.walkfit.ui.payment.state.payment.PaymentScreenState;

public final class ResetState extends Lambda implements Function1<PaymentScreenState, Unit> {
    public static final ResetState INSTANCE = new ResetState();

    public ResetState() {
        super(1);
    }

    @Override
    public final Unit invoke(PaymentScreenState it) {
        PaymentState state = it;
        // A null state throws before any change is made.
        Intrinsics.checkNotNullParameter(state, "state");
        state.setSelection(null);
        return Unit.INSTANCE;
    }
}
