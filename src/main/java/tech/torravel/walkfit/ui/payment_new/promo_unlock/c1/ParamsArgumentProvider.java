/*
 * Supplies the PromoUnlockParams a fragment was opened with. invoke reads the "params" entry of
 * the fragment's required arguments and returns it.
 */
package tech.torravel.walkfit.ui.payment_new.promo_unlock.c1;

import androidx.fragment.app.Fragment;

import jc.l_2;

import tech.torravel.walkfit.models.testania.testania_screen.payment.promo_unlock.PromoUnlockParams;

public final class ParamsArgumentProvider extends l_2 implements ic.a_2 {
    public final Fragment fragment;

    public ParamsArgumentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object obj = this.fragment.requireArguments().get("params");
        // A missing key and a value of another type both become null here. Either case ends in the
        // IllegalArgumentException, which names the fragment's simple class name.
        PromoUnlockParams params = (PromoUnlockParams) (!(obj instanceof PromoUnlockParams) ? null : obj);
        if (params == null) {
            Fragment fragment = this.fragment;
            throw new IllegalArgumentException(b5.b_2.b("Could not find arguments with key \"", "params", "\" in ", fragment.getClass().getSimpleName()));
        }
        return params;
    }
}
