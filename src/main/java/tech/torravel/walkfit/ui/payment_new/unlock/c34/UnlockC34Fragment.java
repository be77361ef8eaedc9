/*
 * Shows the C34 unlock screen by passing UnlockParams, which ParamsProvider reads from the
 * fragment arguments, to UnlockC34Screen.show. It then registers a RecomposeBlock on the scope
 * that calls content again.
 */
package tech.torravel.walkfit.ui.payment_new.unlock.c34;

import i0.c2_2;
import i0.i_2;

import ic.p_2;

import jc.l_2;

import unlockc34.UnlockC34BaseFragment;
import unlockc34.UnlockC34Screen;

import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockParams;

import wb.h_2;
import wb.n_2;
import wb.y_2;

public final class UnlockC34Fragment extends UnlockC34BaseFragment {

    public final n_2 params = h_2.b(new ParamsProvider(this));

    @Override
    public final void content(i0.h_2 composer, int changed) {
        i_2 current = composer.q(1423318215);
        // Example: with changed 1, the value is 5 or 3 depending on H(this), and 5 & 11 = 1 or 3 &
        // 11 = 3. XOR with 2 gives 3 or 1, both nonzero, so show runs. Only the value 2 after
        // masking can lead to y(), and then only when v() is true.
        if (((((changed & 14) == 0 ? (current.H(this) ? 4 : 2) | changed : changed) & 11) ^ 2) != 0 || !current.v()) {
            UnlockC34Screen.show((UnlockParams) params.getValue(), null, current, 0, 2);
        } else {
            current.y();
        }
        c2_2 scope = current.W();
        if (scope != null) {
            class RecomposeBlock extends l_2 implements p_2 {
                public RecomposeBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composer2, Object changedValue) {
                    i0.h_2 nextComposer = (i0.h_2) composer2;
                    ((Number) changedValue).intValue();
                    // Passing changed | 1 keeps bit 0 set, which forces the rendering branch of
                    // content on this call.
                    UnlockC34Fragment.this.content(nextComposer, changed | 1);
                    return y_2.a;
                }
            }

            scope.d = new RecomposeBlock();
        }
    }
}
