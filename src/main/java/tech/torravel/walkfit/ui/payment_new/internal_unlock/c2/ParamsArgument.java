/*
 * Reads the InternalUnlockParams stored under the "params" key of a fragment's arguments;
 * InternalUnlockC2NewFragment uses it as the initializer of its lazy params.
 */
package tech.torravel.walkfit.ui.payment_new.internal_unlock.c2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.torravel.walkfit.models.testania.testania_screen.payment.internal_unlock.InternalUnlockParams;

public final class ParamsArgument extends Lambda implements Function0<InternalUnlockParams> {
    public final Fragment fragment;

    public ParamsArgument(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final InternalUnlockParams invoke() {
        Object value = this.fragment.requireArguments().get("params");
        // A value of another type is handled the same way as a missing one.
        InternalUnlockParams params = (InternalUnlockParams) (!(value instanceof InternalUnlockParams) ? null : value);
        if (params != null) {
            return params;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Could not find arguments with key \"");
        sb.append("params");
        sb.append("\" in ");
        sb.append(this.fragment.getClass().getSimpleName());
        // The message reads, for example, Could not find arguments with key "params" in
        // InternalUnlockC2NewFragment.
        throw new IllegalArgumentException(sb.toString());
    }
}
