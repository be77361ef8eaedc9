/*
 * Returns the fragment given at construction every time it is invoked; the dialog passes itself,
 * which makes the fragment the owner of its view model.
 */
package tech.torravel.walkfit.ui.battery_whitelist;

import androidx.fragment.app.Fragment;

import jc.l_2;

public final class OwnerFragmentProvider extends l_2 implements ic.a_2 {
    public final Fragment $this_viewModel;

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override // ic.a_2
    public final Object invoke() {
        return this.$this_viewModel;
    }
}
