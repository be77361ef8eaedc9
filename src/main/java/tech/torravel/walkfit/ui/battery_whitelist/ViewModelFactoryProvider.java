/*
 * Supplies the view model factory. It resolves the shared owner and uses that owner's default
 * factory when the owner is an m_2 and returns one; otherwise it falls back to the stored
 * fragment's own default factory.
 */
package tech.torravel.walkfit.ui.battery_whitelist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.y0_2;

import jc.k_2;
import jc.l_2;

import wb.g_2;

public final class ViewModelFactoryProvider extends l_2 implements ic.a_2 {
    public final Fragment $this_viewModel;
    public final g_2 $owner$delegate;

    public ViewModelFactoryProvider(Fragment fragment, g_2 owner) {
        super(0);
        this.$this_viewModel = fragment;
        this.$owner$delegate = owner;
    }

    @Override // ic.a_2
    public final Object invoke() {
        b1_2 owner = x0_2.a(this.$owner$delegate);
        m_2 defaultsOwner = owner instanceof m_2 ? (m_2) owner : null;
        y0_2.b_2 defaultViewModelProviderFactory = defaultsOwner != null ? defaultsOwner.getDefaultViewModelProviderFactory() : null;
        // A null from either the cast or the call leads here, so the fragment's factory covers
        // both an owner without defaults and an owner that supplies none.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.$this_viewModel.getDefaultViewModelProviderFactory();
        }
        k_2.g(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
