/*
 * Reads a fragment's "params" argument as UnlockParams, throwing IllegalArgumentException with the
 * key and the fragment's class name when it is missing or not an UnlockParams.
 */
package tech.torravel.walkfit.ui.payment_new.unlock.c34;

import androidx.fragment.app.Fragment;

import b5.b_2;

import ic.a_2;

import jc.l_2;

import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockParams;

public final class ParamsProvider extends l_2 implements a_2 {
    public final Fragment fragment;

    public ParamsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object value = fragment.requireArguments().get("params");
        // The instanceof check turns a value of another type into null, so it is reported the same
        // way as an absent key.
        UnlockParams params = (UnlockParams) (!(value instanceof UnlockParams) ? null : value);
        if (params == null) {
            throw new IllegalArgumentException(b_2.b("Could not find arguments with key \"", "params", "\" in ", fragment.getClass().getSimpleName()));
        }
        return params;
    }
}
