/*
 * Renders the C33 unlock screen by handing the fragment's UnlockParams, read through a
 * ParamsProvider, to UnlockC33Screen.show. It then stores on the scope a block that calls content
 * again.
 */
package tech.torravel.walkfit.ui.payment_new.unlock.c33;

import i0.c2_2;
import i0.i_2;

import ic.p_2;

import jc.l_2;

import unlockc33.UnlockC33BaseFragment;
import unlockc33.UnlockC33Screen;

import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockParams;

import wb.h_2;
import wb.n_2;
import wb.y_2;

public final class UnlockC33Fragment extends UnlockC33BaseFragment {

    public final n_2 params = h_2.b(new ParamsProvider(this));

    @Override
    public final void content(i0.h_2 composer, int changed) {
        i_2 current = composer.q(609123316);
        // Worked example with changed 0: H(this) false gives 2, and (2 & 11) ^ 2 = 0, so show is
        // skipped only if v() returns true. H(this) true gives 4, which yields 2 and always shows.
        // Any changed value with bit 0 set makes the result odd, and so nonzero.
        if (((((changed & 14) == 0 ? (current.H(this) ? 4 : 2) | changed : changed) & 11) ^ 2) != 0 || !current.v()) {
            UnlockC33Screen.show((UnlockParams) params.getValue(), null, current, 0, 2);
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
                    // Setting bit 0 makes the test in content pass, so this call always reaches
                    // UnlockC33Screen.show rather than y(). The second invoke argument is
                    // converted but its value is not used.
                    UnlockC33Fragment.this.content(nextComposer, changed | 1);
                    return y_2.a;
                }
            }

            scope.d = new RecomposeBlock();
        }
    }
}
